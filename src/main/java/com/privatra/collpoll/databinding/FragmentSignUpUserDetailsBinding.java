/*
 * Binds the nine views of fragment_sign_up_user_details, a layout whose root is a ScrollView, to
 * typed final fields. Control flows from either inflate overload into bind, which checks each
 * required view by id in a fixed order. bind then returns a binding built by the private
 * constructor, or throws a NullPointerException that names the first view it could not find. Six
 * of the fields are AppCompatSpinner instances. The others are a LinearLayout container, a Button
 * and an EditText.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentSignUpUserDetailsBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the scrolling root itself and not a view found by id; getRoot
   * exposes it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatSpinner batchYearAppCompatSpinner;

  @NonNull
  public final AppCompatSpinner departmentAppCompatSpinner;

  @NonNull
  public final AppCompatSpinner designationAppCompatSpinner;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final Button isUserButton;

  @NonNull
  public final AppCompatSpinner programmeAppCompatSpinner;

  @NonNull
  public final EditText registrationIdEditText;

  @NonNull
  public final AppCompatSpinner sectionsAppCompatSpinner;

  @NonNull
  public final AppCompatSpinner specialisationsAppCompatSpinner;

  /**
   * Argument order here must match the order bind passes the views in. Several arguments share the
   * AppCompatSpinner type, so the compiler would not catch a swap.
   */
  private FragmentSignUpUserDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSpinner batchYearAppCompatSpinner,
      @NonNull AppCompatSpinner departmentAppCompatSpinner,
      @NonNull AppCompatSpinner designationAppCompatSpinner,
      @NonNull LinearLayout firstContainer, @NonNull Button isUserButton,
      @NonNull AppCompatSpinner programmeAppCompatSpinner,
      @NonNull EditText registrationIdEditText,
      @NonNull AppCompatSpinner sectionsAppCompatSpinner,
      @NonNull AppCompatSpinner specialisationsAppCompatSpinner) {
    this.rootView = rootView;
    this.batchYearAppCompatSpinner = batchYearAppCompatSpinner;
    this.departmentAppCompatSpinner = departmentAppCompatSpinner;
    this.designationAppCompatSpinner = designationAppCompatSpinner;
    this.firstContainer = firstContainer;
    this.isUserButton = isUserButton;
    this.programmeAppCompatSpinner = programmeAppCompatSpinner;
    this.registrationIdEditText = registrationIdEditText;
    this.sectionsAppCompatSpinner = sectionsAppCompatSpinner;
    this.specialisationsAppCompatSpinner = specialisationsAppCompatSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is unattached and has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // layout's own root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_user_details, parent, false);
    // A null parent combined with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpUserDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips to the throw below, with id still set to the view just looked
    // up. Example: if batchYearAppCompatSpinner and departmentAppCompatSpinner resolve but
    // designationAppCompatSpinner is missing, the message names R.id.designationAppCompatSpinner.
    missingId: {
      id = R.id.batchYearAppCompatSpinner;
      AppCompatSpinner batchYearAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (batchYearAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.departmentAppCompatSpinner;
      AppCompatSpinner departmentAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (departmentAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.designationAppCompatSpinner;
      AppCompatSpinner designationAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (designationAppCompatSpinner == null) {
        break missingId;
      }

      // firstContainer is a LinearLayout found under the ScrollView by its id; it is a separate
      // view from rootView.
      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.isUserButton;
      Button isUserButton = ViewBindings.findChildViewById(rootView, id);
      if (isUserButton == null) {
        break missingId;
      }

      id = R.id.programmeAppCompatSpinner;
      AppCompatSpinner programmeAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (programmeAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.registrationIdEditText;
      EditText registrationIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationIdEditText == null) {
        break missingId;
      }

      id = R.id.sectionsAppCompatSpinner;
      AppCompatSpinner sectionsAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sectionsAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.specialisationsAppCompatSpinner;
      AppCompatSpinner specialisationsAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (specialisationsAppCompatSpinner == null) {
        break missingId;
      }

      // The cast holds only while the layout's root stays a ScrollView.
      return new FragmentSignUpUserDetailsBinding((ScrollView) rootView,
          batchYearAppCompatSpinner, departmentAppCompatSpinner, designationAppCompatSpinner,
          firstContainer, isUserButton, programmeAppCompatSpinner, registrationIdEditText,
          sectionsAppCompatSpinner, specialisationsAppCompatSpinner);
    }
    // getResourceName expands the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
