/*
 * Gives typed access to the seven views of fragment_sign_up_security_details, a layout with a
 * LinearLayout root. The inflate overloads inflate that layout and delegate to bind. bind resolves
 * each view by id, stops at the first one that cannot be found and throws, or builds the binding
 * once all seven exist. After that the fields keep the same references for the life of the
 * binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Fields are final and set once in the constructor, so each one names the same view for as long as
 * the binding is kept.
 */
public final class FragmentSignUpSecurityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final CheckBox termsAndConditionsCheckBox;

  @NonNull
  public final TextView termsAndConditionsTextView1;

  @NonNull
  public final TextView termsAndConditionsTextView2;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument.
   */
  private FragmentSignUpSecurityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPasswordEditText, @NonNull EditText mobileNumberEditText,
      @NonNull EditText passwordEditText, @NonNull Button signUpButton,
      @NonNull CheckBox termsAndConditionsCheckBox,
      @NonNull TextView termsAndConditionsTextView1,
      @NonNull TextView termsAndConditionsTextView2) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.mobileNumberEditText = mobileNumberEditText;
    this.passwordEditText = passwordEditText;
    this.signUpButton = signUpButton;
    this.termsAndConditionsCheckBox = termsAndConditionsCheckBox;
    this.termsAndConditionsTextView1 = termsAndConditionsTextView1;
    this.termsAndConditionsTextView2 = termsAndConditionsTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSecurityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSecurityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_sign_up_security_details, parent, false);
    // When attachToParent is true, parent must not be null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSecurityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is reassigned before each one. A break therefore leaves id
    // on the first view that was not found. Example: if the first four views resolve but
    // termsAndConditionsCheckBox does not, the error names R.id.termsAndConditionsCheckBox and the
    // remaining two lookups never run.
    missingId: {
      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.mobileNumberEditText;
      EditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCheckBox;
      CheckBox termsAndConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView1;
      TextView termsAndConditionsTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView1 == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView2;
      TextView termsAndConditionsTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type or this line
      // fails with ClassCastException.
      return new FragmentSignUpSecurityDetailsBinding((LinearLayout) rootView,
          confirmPasswordEditText, mobileNumberEditText, passwordEditText, signUpButton,
          termsAndConditionsCheckBox, termsAndConditionsTextView1, termsAndConditionsTextView2);
    }
    // Only the break paths land here; the resource name makes the failure message readable instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
