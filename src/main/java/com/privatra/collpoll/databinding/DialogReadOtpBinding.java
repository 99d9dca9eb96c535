/*
 * Inflates or wraps the dialog_read_otp layout and keeps its LinearLayout root, an EditText and a
 * Button as final fields. Both inflate overloads end in bind, which looks up the two children by
 * id. bind throws a NullPointerException naming the first one that is absent.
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

public final class DialogReadOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final Button submitOtpButton;

  /**
   * Only bind calls this, after both children were found, so neither field is null.
   */
  private DialogReadOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText otpEditText,
      @NonNull Button submitOtpButton) {
    this.rootView = rootView;
    this.otpEditText = otpEditText;
    this.submitOtpButton = submitOtpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_read_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadOtpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // otpEditText is checked before submitOtpButton, so if both are missing the exception names
    // otpEditText.
    missingId: {
      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.submitOtpButton;
      Button submitOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOtpButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogReadOtpBinding((LinearLayout) rootView, otpEditText, submitOtpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
