/*
 * Connects the phone reset fragment to its inflated views by storing the OTP, password and
 * confirmation fields into the fragment. Clicks on the resend and change buttons are routed to
 * resendOtp and changePassword through debouncing listeners. The two buttons are kept in fields so
 * unbind can remove their listeners. unbind clears the target reference first, so a second call
 * throws rather than touching cleared views.
 */
package com.privatra.collpoll.auth.forgotpassword.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ResetPasswordPhoneFragment_ViewBinding implements Unbinder {
  private ResetPasswordPhoneFragment target;

  private View resendOtpButton;

  private View changePasswordButton;

  @UiThread
  public ResetPasswordPhoneFragment_ViewBinding(final ResetPasswordPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not an EditText, so a
    // mismatched layout fails at bind time.
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otpEditText, "field 'otpEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resendOtpButton, "method 'resendOtp'");
    resendOtpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "method 'changePassword'");
    changePasswordButton = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so an accidental double tap sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;

    resendOtpButton.setOnClickListener(null);
    resendOtpButton = null;
    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
  }
}
