/*
 * Resolves the four required views of the OTP sign-up layout (an EditText, a title TextView and
 * two Buttons) and exposes them with the LinearLayout root. inflate inflates without attaching,
 * adds the root to the parent when attachToParent is true, and passes it to bind. bind tries each
 * ID in turn; the first one not found ends the lookup with a NullPointerException naming it, so a
 * built binding has all four views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentSignUpOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextView otpTitleTextView;

  @NonNull
  public final Button regenerateOtpButton;

  @NonNull
  public final Button verifyOtpButton;

  private FragmentSignUpOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText otpEditText,
      @NonNull TextView otpTitleTextView, @NonNull Button regenerateOtpButton,
      @NonNull Button verifyOtpButton) {
    this.rootView = rootView;
    this.otpEditText = otpEditText;
    this.otpTitleTextView = otpTitleTextView;
    this.regenerateOtpButton = regenerateOtpButton;
    this.verifyOtpButton = verifyOtpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, as with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is this layout's root, which bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.fragment_sign_up_otp, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was missing.
    missingId: {
      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otpTitleTextView;
      TextView otpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpTitleTextView == null) {
        break missingId;
      }

      id = R.id.regenerateOtpButton;
      Button regenerateOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (regenerateOtpButton == null) {
        break missingId;
      }

      id = R.id.verifyOtpButton;
      Button verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentSignUpOtpBinding((LinearLayout) rootView, otpEditText, otpTitleTextView,
          regenerateOtpButton, verifyOtpButton);
    }
    // Only runs after a break; the message carries the resource name of the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
