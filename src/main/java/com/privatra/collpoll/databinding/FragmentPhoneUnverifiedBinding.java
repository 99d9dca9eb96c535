/*
 * View binding for the phone-verification layout, rooted at a ScrollView, holding its six named
 * child views. inflate always inflates detached, adds the root to the parent only when asked, and
 * passes the layout root to bind. bind looks up the six children in a fixed order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentPhoneUnverifiedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView changePhoneTextView;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextView resendOtpTextView;

  @NonNull
  public final TextView userFullNameTextView;

  @NonNull
  public final TextView userPhoneTextView;

  @NonNull
  public final Button verifyOtpButton;

  private FragmentPhoneUnverifiedBinding(@NonNull ScrollView rootView,
      @NonNull TextView changePhoneTextView, @NonNull EditText otpEditText,
      @NonNull TextView resendOtpTextView, @NonNull TextView userFullNameTextView,
      @NonNull TextView userPhoneTextView, @NonNull Button verifyOtpButton) {
    this.rootView = rootView;
    this.changePhoneTextView = changePhoneTextView;
    this.otpEditText = otpEditText;
    this.resendOtpTextView = resendOtpTextView;
    this.userFullNameTextView = userFullNameTextView;
    this.userPhoneTextView = userPhoneTextView;
    this.verifyOtpButton = verifyOtpButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneUnverifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneUnverifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own ScrollView,
    // which bind needs; addView then does the attaching, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_unverified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneUnverifiedBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before it searches, so breaking out of the block leaves id set to
    // the missing view's id for the error message.
    missingId: {
      id = R.id.changePhoneTextView;
      TextView changePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneTextView == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.resendOtpTextView;
      TextView resendOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpTextView == null) {
        break missingId;
      }

      id = R.id.userFullNameTextView;
      TextView userFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userFullNameTextView == null) {
        break missingId;
      }

      id = R.id.userPhoneTextView;
      TextView userPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTextView == null) {
        break missingId;
      }

      id = R.id.verifyOtpButton;
      Button verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws if the layout root is not a
      // ScrollView.
      return new FragmentPhoneUnverifiedBinding((ScrollView) rootView, changePhoneTextView,
          otpEditText, resendOtpTextView, userFullNameTextView, userPhoneTextView, verifyOtpButton);
    }
    // Example: if no view exists for R.id.otpEditText, the block stops at the second lookup, skips
    // the remaining four, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
