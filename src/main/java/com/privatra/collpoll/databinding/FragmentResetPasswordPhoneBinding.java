/*
 * Wraps the phone-based password reset layout, exposing its two buttons and three EditTexts as
 * final fields. The inflate overloads create the view tree from fragment_reset_password_phone and
 * always end in bind. bind resolves each required child by id under the root and builds the
 * binding only when all five are present. Otherwise it throws NullPointerException naming the
 * first id it could not find. The root view is cast to LinearLayout, so the layout's top element
 * must be one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentResetPasswordPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, after the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button resendOtpButton;

  private FragmentResetPasswordPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePasswordButton, @NonNull EditText confirmPasswordEditText,
      @NonNull EditText otpEditText, @NonNull EditText passwordEditText,
      @NonNull Button resendOtpButton) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.otpEditText = otpEditText;
    this.passwordEditText = passwordEditText;
    this.resendOtpButton = resendOtpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the layout root rather than parent, which bind
    // needs. When requested, the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.fragment_reset_password_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: changePasswordButton, confirmPasswordEditText, otpEditText,
    // passwordEditText, resendOtpButton. The first missing view breaks out, so later ones are
    // never checked. If otpEditText and resendOtpButton were both absent, id would still hold
    // R.id.otpEditText when the block exits.
    missingId: {
      id = R.id.changePasswordButton;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.resendOtpButton;
      Button resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new FragmentResetPasswordPhoneBinding((LinearLayout) rootView, changePasswordButton,
          confirmPasswordEditText, otpEditText, passwordEditText, resendOtpButton);
    }
    // Reached only through a break. getResourceName converts the remembered id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
