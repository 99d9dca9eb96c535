/*
 * Holds typed references to every view in the password-change layout so callers never look them up
 * by ID. Both inflate overloads inflate R.layout.activity_password_change without attaching it,
 * optionally add it to the parent, and hand the root to bind. bind finds each required child in a
 * fixed order and either builds the holder or throws naming the first missing view. All fields are
 * final and set once by the private constructor, and getRoot returns the LinearLayout root.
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

public final class ActivityPasswordChangeBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; getRoot returns it, so it is the view to
   * pass to setContentView or to add to a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final LinearLayout currentPasswordLinearLayout;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final LinearLayout newPasswordLinearLayout;

  @NonNull
  public final EditText oldPasswordEditText;

  @NonNull
  public final ViewSwitcher passwordChangeViewSwitcher;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordsDoNotMatchTextView;

  @NonNull
  public final Button savePasswordChangeButton;

  @NonNull
  public final Button verifyPasswordButton;

  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPasswordEditText, @NonNull LinearLayout currentPasswordLinearLayout,
      @NonNull TextView forgotPasswordTextView, @NonNull LinearLayout newPasswordLinearLayout,
      @NonNull EditText oldPasswordEditText, @NonNull ViewSwitcher passwordChangeViewSwitcher,
      @NonNull EditText passwordEditText, @NonNull TextView passwordsDoNotMatchTextView,
      @NonNull Button savePasswordChangeButton, @NonNull Button verifyPasswordButton) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.currentPasswordLinearLayout = currentPasswordLinearLayout;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.newPasswordLinearLayout = newPasswordLinearLayout;
    this.oldPasswordEditText = oldPasswordEditText;
    this.passwordChangeViewSwitcher = passwordChangeViewSwitcher;
    this.passwordEditText = passwordEditText;
    this.passwordsDoNotMatchTextView = passwordsDoNotMatchTextView;
    this.savePasswordChangeButton = savePasswordChangeButton;
    this.verifyPasswordButton = verifyPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() in a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and then added by hand, so root stays the
    // layout's own top view, which bind casts to LinearLayout. When attachToParent is true, parent
    // must be non-null even though it is marked @Nullable, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block reports exactly that view. Reaching the return inside
    // the block means all ten views were found.
    missingId: {
      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordLinearLayout;
      LinearLayout currentPasswordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLinearLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordLinearLayout;
      LinearLayout newPasswordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLinearLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordEditText;
      EditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.passwordChangeViewSwitcher;
      ViewSwitcher passwordChangeViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeViewSwitcher == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordsDoNotMatchTextView;
      TextView passwordsDoNotMatchTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordsDoNotMatchTextView == null) {
        break missingId;
      }

      id = R.id.savePasswordChangeButton;
      Button savePasswordChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordChangeButton == null) {
        break missingId;
      }

      id = R.id.verifyPasswordButton;
      Button verifyPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPasswordButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPasswordChangeBinding((LinearLayout) rootView, confirmPasswordEditText,
          currentPasswordLinearLayout, forgotPasswordTextView, newPasswordLinearLayout,
          oldPasswordEditText, passwordChangeViewSwitcher, passwordEditText,
          passwordsDoNotMatchTextView, savePasswordChangeButton, verifyPasswordButton);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names the
    // missing view, for example the verify button, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
