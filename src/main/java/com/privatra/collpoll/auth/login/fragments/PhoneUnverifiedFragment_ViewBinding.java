/*
 * Connects a PhoneUnverifiedFragment to its inflated layout, using Butter Knife's helpers. The
 * constructor looks up two text views and the OTP input by id and writes them into the fragment's
 * fields. It then attaches click handlers that call verifyOtp, resendOtp and changePhone, and
 * keeps those three views so that unbind can detach the handlers later. unbind works once: it
 * clears the fragment's fields and listeners, and any later call throws.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PhoneUnverifiedFragment_ViewBinding implements Unbinder {
  private PhoneUnverifiedFragment target;

  private View verifyOtpView;

  private View resendOtpView;

  private View changePhoneView;

  @UiThread
  public PhoneUnverifiedFragment_ViewBinding(final PhoneUnverifiedFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has a different type, the lookup fails here at bind time,
    // and the quoted string names the field in that error.
    target.userFullNameTextView = Utils.findRequiredViewAsType(source, R.id.userFullNameTextView, "field 'userFullNameTextView'", TextView.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.userPhoneTextView, "field 'userPhoneTextView'", TextView.class);
    target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otpEditText, "field 'otpEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifyOtpButton, "method 'verifyOtp'");
    verifyOtpView = view;
    // The debouncing listener ignores a repeat click that arrives before its posted reset runs, so
    // a quick double tap calls verifyOtp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.resendOtpTextView, "method 'resendOtp'");
    resendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhoneTextView, "method 'changePhone'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled first so that a second unbind reaches the check and throws
    // instead of clearing twice.
    PhoneUnverifiedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFullNameTextView = null;
    target.userPhoneTextView = null;
    target.otpEditText = null;

    // Each anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    verifyOtpView.setOnClickListener(null);
    verifyOtpView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
