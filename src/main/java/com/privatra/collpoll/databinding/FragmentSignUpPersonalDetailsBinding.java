/*
 * Holds typed references to the views of the fragment_sign_up_personal_details layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up ten views by id in a fixed order and hands them to the private constructor. Either
 * every view is found and a binding comes back, or bind throws a NullPointerException naming the
 * first id that failed, so a caller never gets a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentSignUpPersonalDetailsBinding implements ViewBinding {
  /**
   * Root handed out through getRoot, which also fixes the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final EditText middleNameEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RadioButton otherRadioButton;

  @NonNull
  public final AppCompatSpinner salutationAppCompatSpinner;

  /**
   * Only bind calls this, after checking each view; the constructor just stores the references it
   * is given.
   */
  private FragmentSignUpPersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailEditText, @NonNull RadioButton femaleRadioButton,
      @NonNull EditText firstNameEditText, @NonNull RadioGroup genderRadioGroup,
      @NonNull EditText lastNameEditText, @NonNull RadioButton maleRadioButton,
      @NonNull EditText middleNameEditText, @NonNull Button nextButton,
      @NonNull RadioButton otherRadioButton,
      @NonNull AppCompatSpinner salutationAppCompatSpinner) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.femaleRadioButton = femaleRadioButton;
    this.firstNameEditText = firstNameEditText;
    this.genderRadioGroup = genderRadioGroup;
    this.lastNameEditText = lastNameEditText;
    this.maleRadioButton = maleRadioButton;
    this.middleNameEditText = middleNameEditText;
    this.nextButton = nextButton;
    this.otherRadioButton = otherRadioButton;
    this.salutationAppCompatSpinner = salutationAppCompatSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while false keeps it
    // detached; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_sign_up_personal_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path. id always holds the id
    // of the lookup that just ran. Example: if emailEditText is found but femaleRadioButton is
    // not, id is left as R.id.femaleRadioButton and the message names that resource.
    missingId: {
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      EditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otherRadioButton;
      RadioButton otherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherRadioButton == null) {
        break missingId;
      }

      id = R.id.salutationAppCompatSpinner;
      AppCompatSpinner salutationAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salutationAppCompatSpinner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new FragmentSignUpPersonalDetailsBinding((LinearLayout) rootView, emailEditText,
          femaleRadioButton, firstNameEditText, genderRadioGroup, lastNameEditText,
          maleRadioButton, middleNameEditText, nextButton, otherRadioButton,
          salutationAppCompatSpinner);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
