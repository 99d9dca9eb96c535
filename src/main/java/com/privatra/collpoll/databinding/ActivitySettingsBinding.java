/*
 * Binds the activity_settings layout, whose SwipeRefreshLayout root contains rows and text views
 * for email, phone, password and app version. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and delegate to bind. bind finds the eight child views by id in a
 * fixed order and throws with the name of the first missing one. settingsSwipeRefreshLayout is not
 * searched for; it is the root itself.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Built only by bind through the private constructor; all fields are final and non-null once
 * constructed.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout activitySettingsLinearLayout;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final LinearLayout emailChangeLinearLayout;

  @NonNull
  public final TextView emailDetailTextView;

  @NonNull
  public final TextView emailVerificationPendingTextView;

  @NonNull
  public final LinearLayout passwordChangeLinearLayout;

  @NonNull
  public final LinearLayout phoneChangeLinearLayout;

  @NonNull
  public final TextView phoneDetailTextView;

  /**
   * Same object as rootView, so calls through this field and through getRoot() affect one view.
   */
  @NonNull
  public final SwipeRefreshLayout settingsSwipeRefreshLayout;

  /**
   * Argument order must match the call in bind; several parameters share the types LinearLayout
   * and TextView, so a swap would compile but bind the wrong views.
   */
  private ActivitySettingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout activitySettingsLinearLayout, @NonNull TextView appVersionTextView,
      @NonNull LinearLayout emailChangeLinearLayout, @NonNull TextView emailDetailTextView,
      @NonNull TextView emailVerificationPendingTextView,
      @NonNull LinearLayout passwordChangeLinearLayout,
      @NonNull LinearLayout phoneChangeLinearLayout, @NonNull TextView phoneDetailTextView,
      @NonNull SwipeRefreshLayout settingsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.activitySettingsLinearLayout = activitySettingsLinearLayout;
    this.appVersionTextView = appVersionTextView;
    this.emailChangeLinearLayout = emailChangeLinearLayout;
    this.emailDetailTextView = emailDetailTextView;
    this.emailVerificationPendingTextView = emailVerificationPendingTextView;
    this.passwordChangeLinearLayout = passwordChangeLinearLayout;
    this.phoneChangeLinearLayout = phoneChangeLinearLayout;
    this.phoneDetailTextView = phoneDetailTextView;
    this.settingsSwipeRefreshLayout = settingsSwipeRefreshLayout;
  }

  /**
   * Returns the SwipeRefreshLayout type rather than View, so refresh methods are available on the
   * root without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind receives the layout root and not the parent; the
   * parent is still passed so LayoutInflater can build layout params for the root. If
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If emailDetailTextView is absent, the block exits with id equal to R.id.emailDetailTextView,
   * the three later lookups are skipped, and the exception names that id. A root that is not a
   * ViewGroup fails at the first lookup rather than at a cast.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.activitySettingsLinearLayout;
      LinearLayout activitySettingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.emailChangeLinearLayout;
      LinearLayout emailChangeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailChangeLinearLayout == null) {
        break missingId;
      }

      id = R.id.emailDetailTextView;
      TextView emailDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailDetailTextView == null) {
        break missingId;
      }

      id = R.id.emailVerificationPendingTextView;
      TextView emailVerificationPendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationPendingTextView == null) {
        break missingId;
      }

      id = R.id.passwordChangeLinearLayout;
      LinearLayout passwordChangeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneChangeLinearLayout;
      LinearLayout phoneChangeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneChangeLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneDetailTextView;
      TextView phoneDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetailTextView == null) {
        break missingId;
      }

      // Cast from the root instead of a lookup, because findChildViewById searches only the root's
      // descendants; a ViewGroup root of another type with all children present throws
      // ClassCastException here.
      SwipeRefreshLayout settingsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivitySettingsBinding((SwipeRefreshLayout) rootView,
          activitySettingsLinearLayout, appVersionTextView, emailChangeLinearLayout,
          emailDetailTextView, emailVerificationPendingTextView, passwordChangeLinearLayout,
          phoneChangeLinearLayout, phoneDetailTextView, settingsSwipeRefreshLayout);
    }
    // Turns the failing id into its resource name, such as one ending in id/phoneDetailTextView,
    // so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
