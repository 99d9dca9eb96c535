/*
 * Gives typed access to a linear-layout root and fifteen child views: buttons, text views, edit
 * texts, nested linear layouts and a view switcher. inflate creates the layout without attaching
 * it, optionally adds it to a parent, and hands the root to bind. bind resolves the children one
 * at a time in a fixed order. It builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException that names the first missing id. Callers reach the views only
 * through the public final fields and getRoot.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityPhoneChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeAddPhoneButton;

  @NonNull
  public final TextView contactAdminTextView;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final LinearLayout otpLinearLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final LinearLayout phonePasswordLinearLayout;

  @NonNull
  public final TextView registeredPhoneTextView;

  @NonNull
  public final TextView requestedPhoneTextView;

  @NonNull
  public final Button resendOTPButton;

  @NonNull
  public final Button savePhoneChangeButton;

  @NonNull
  public final LinearLayout showPhoneStatusLinearLayout;

  @NonNull
  public final Button submitOTPButton;

  @NonNull
  public final ViewSwitcher viewSwitcherCurrentStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPhoneChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeAddPhoneButton, @NonNull TextView contactAdminTextView,
      @NonNull TextView forgotPasswordTextView, @NonNull EditText otpEditText,
      @NonNull LinearLayout otpLinearLayout, @NonNull EditText passwordEditText,
      @NonNull EditText phoneEditText, @NonNull LinearLayout phonePasswordLinearLayout,
      @NonNull TextView registeredPhoneTextView, @NonNull TextView requestedPhoneTextView,
      @NonNull Button resendOTPButton, @NonNull Button savePhoneChangeButton,
      @NonNull LinearLayout showPhoneStatusLinearLayout, @NonNull Button submitOTPButton,
      @NonNull ViewSwitcher viewSwitcherCurrentStatus) {
    this.rootView = rootView;
    this.changeAddPhoneButton = changeAddPhoneButton;
    this.contactAdminTextView = contactAdminTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.otpEditText = otpEditText;
    this.otpLinearLayout = otpLinearLayout;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.phonePasswordLinearLayout = phonePasswordLinearLayout;
    this.registeredPhoneTextView = registeredPhoneTextView;
    this.requestedPhoneTextView = requestedPhoneTextView;
    this.resendOTPButton = resendOTPButton;
    this.savePhoneChangeButton = savePhoneChangeButton;
    this.showPhoneStatusLinearLayout = showPhoneStatusLinearLayout;
    this.submitOTPButton = submitOTPButton;
    this.viewSwitcherCurrentStatus = viewSwitcherCurrentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a layout with no parent that stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root instead of the parent, and bind
    // needs that root. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    if (attachToParent) {
      // The view is attached by hand here, so parent must be non-null whenever attachToParent is
      // true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. A layout that lacks both the OTP edit text and the save button
      // fails on the OTP edit text, because it is checked first.
      id = R.id.changeAddPhoneButton;
      Button changeAddPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddPhoneButton == null) {
        break missingId;
      }

      id = R.id.contactAdminTextView;
      TextView contactAdminTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactAdminTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otpLinearLayout;
      LinearLayout otpLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLinearLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which keeps id equal to the view that failed
      // when the code breaks out.
      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phonePasswordLinearLayout;
      LinearLayout phonePasswordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordLinearLayout == null) {
        break missingId;
      }

      id = R.id.registeredPhoneTextView;
      TextView registeredPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (registeredPhoneTextView == null) {
        break missingId;
      }

      id = R.id.requestedPhoneTextView;
      TextView requestedPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestedPhoneTextView == null) {
        break missingId;
      }

      id = R.id.resendOTPButton;
      Button resendOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPButton == null) {
        break missingId;
      }

      id = R.id.savePhoneChangeButton;
      Button savePhoneChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (savePhoneChangeButton == null) {
        break missingId;
      }

      id = R.id.showPhoneStatusLinearLayout;
      LinearLayout showPhoneStatusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPhoneStatusLinearLayout == null) {
        break missingId;
      }

      id = R.id.submitOTPButton;
      Button submitOTPButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOTPButton == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when all fourteen earlier views were found.
      id = R.id.viewSwitcherCurrentStatus;
      ViewSwitcher viewSwitcherCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherCurrentStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given view has another type, and
      // this happens only after every child lookup has succeeded.
      return new ActivityPhoneChangeBinding((LinearLayout) rootView, changeAddPhoneButton,
          contactAdminTextView, forgotPasswordTextView, otpEditText, otpLinearLayout,
          passwordEditText, phoneEditText, phonePasswordLinearLayout, registeredPhoneTextView,
          requestedPhoneTextView, resendOTPButton, savePhoneChangeButton,
          showPhoneStatusLinearLayout, submitOTPButton, viewSwitcherCurrentStatus);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // An id with no resource behind it would throw a resources exception here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
