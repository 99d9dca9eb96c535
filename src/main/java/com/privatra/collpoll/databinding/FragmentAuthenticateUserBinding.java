/*
 * Gives typed access to fourteen views of the authentication layout, among them three EditText
 * inputs, a Google Play services SignInButton and a Material TextInputLayout. inflate produces the
 * root view and passes it to bind. bind finds each child by id in alphabetical order of field name
 * and constructs the binding only if all are present. A missing view makes bind throw a
 * NullPointerException carrying the resource name of the first id not found. Once built, the
 * instance keeps final references and does no further lookups.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the layout: layout/fragment_authenticate_user.xml
*/
public final class FragmentAuthenticateUserBinding implements ViewBinding {
  /**
   * The layout root, reachable through getRoot. bind casts the passed view to RelativeLayout
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout azureSignIn;

  @NonNull
  public final TextView azureSignInButton;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final EditText collegeNameEditText;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final SignInButton googleSignIn;

  @NonNull
  public final EditText loginIdEditText;

  /**
   * Looked up under its own id, separately from loginIdEditText; each must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextInputLayout loginIdTextInputLayout;

  @NonNull
  public final TextView loginPhoneTextView;

  @NonNull
  public final LinearLayout partnerLoginContainer;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView submitDetailsTextView;

  private FragmentAuthenticateUserBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout azureSignIn, @NonNull TextView azureSignInButton,
      @NonNull LinearLayout bottomLinearLayout, @NonNull EditText collegeNameEditText,
      @NonNull Button contactSupportButton, @NonNull TextView forgotPasswordTextView,
      @NonNull LinearLayout formContainer, @NonNull SignInButton googleSignIn,
      @NonNull EditText loginIdEditText, @NonNull TextInputLayout loginIdTextInputLayout,
      @NonNull TextView loginPhoneTextView, @NonNull LinearLayout partnerLoginContainer,
      @NonNull EditText passwordEditText, @NonNull TextView submitDetailsTextView) {
    this.rootLayout = rootLayout;
    this.azureSignIn = azureSignIn;
    this.azureSignInButton = azureSignInButton;
    this.bottomLinearLayout = bottomLinearLayout;
    this.collegeNameEditText = collegeNameEditText;
    this.contactSupportButton = contactSupportButton;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.formContainer = formContainer;
    this.googleSignIn = googleSignIn;
    this.loginIdEditText = loginIdEditText;
    this.loginIdTextInputLayout = loginIdTextInputLayout;
    this.loginPhoneTextView = loginPhoneTextView;
    this.partnerLoginContainer = partnerLoginContainer;
    this.passwordEditText = passwordEditText;
    this.submitDetailsTextView = submitDetailsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAuthenticateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the result can be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only for layout params, and attaching
    // is done by hand so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_authenticate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateUserBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed check breaks out past the return to the code that reports
    // id. For example, if both contactSupportButton and passwordEditText are absent,
    // contactSupportButton is checked first and is the one named.
    missingId: {
      id = R.id.azureSignIn;
      // Returns null when rootView is not a ViewGroup or when no child subtree holds the id.
      LinearLayout azureSignIn = ViewBindings.findChildViewById(rootView, id);
      if (azureSignIn == null) {
        break missingId;
      }

      id = R.id.azureSignInButton;
      TextView azureSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (azureSignInButton == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.collegeNameEditText;
      EditText collegeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (collegeNameEditText == null) {
        break missingId;
      }

      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.googleSignIn;
      // The cast to SignInButton is implied by the generic return type, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      SignInButton googleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignIn == null) {
        break missingId;
      }

      id = R.id.loginIdEditText;
      EditText loginIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginIdEditText == null) {
        break missingId;
      }

      id = R.id.loginIdTextInputLayout;
      TextInputLayout loginIdTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginIdTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loginPhoneTextView;
      TextView loginPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTextView == null) {
        break missingId;
      }

      id = R.id.partnerLoginContainer;
      LinearLayout partnerLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerLoginContainer == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.submitDetailsTextView;
      TextView submitDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitDetailsTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order matches the private
      // constructor.
      return new FragmentAuthenticateUserBinding((RelativeLayout) rootView, azureSignIn,
          azureSignInButton, bottomLinearLayout, collegeNameEditText, contactSupportButton,
          forgotPasswordTextView, formContainer, googleSignIn, loginIdEditText,
          loginIdTextInputLayout, loginPhoneTextView, partnerLoginContainer, passwordEditText,
          submitDetailsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
