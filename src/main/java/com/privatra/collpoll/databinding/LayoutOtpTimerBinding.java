/*
 * Plain view binding for the OTP timer layout. It inflates a root ConstraintLayout or accepts one,
 * finds the timer and resend text views by id, and keeps them in final fields. If a view is
 * absent, the lookup fails at once with a NullPointerException naming the first id it could not
 * find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutOtpTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otpTimerTextView;

  @NonNull
  public final TextView resendOtpTextView;

  private LayoutOtpTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView otpTimerTextView, @NonNull TextView resendOtpTextView) {
    this.rootView = rootView;
    this.otpTimerTextView = otpTimerTextView;
    this.resendOtpTextView = resendOtpTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; with attachToParent true, a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_otp_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id names the missing view for
    // the message below.
    missingId: {
      id = R.id.otpTimerTextView;
      TextView otpTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpTimerTextView == null) {
        break missingId;
      }

      id = R.id.resendOtpTextView;
      TextView resendOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutOtpTimerBinding((ConstraintLayout) rootView, otpTimerTextView,
          resendOtpTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
