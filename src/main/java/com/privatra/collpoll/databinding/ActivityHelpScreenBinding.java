/*
 * View binding for the help screen layout: holds the root RelativeLayout and one reference for
 * each required child view. The inflate methods build the view tree and hand it to bind, the only
 * path to the private constructor. bind looks up each id in turn and fails with the name of the
 * first one it cannot find. No view is optional, so a binding exists only when every listed view
 * is present.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityHelpScreenBinding implements ViewBinding {
  /**
   * The view returned by getRoot; the same object as activityHelpScreen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout activityHelpScreen;

  @NonNull
  public final AppCompatSpinner chooseReasonAppCompatSpinner;

  @NonNull
  public final AppCompatSpinner chooseVerificationModeAppCompatSpinner;

  @NonNull
  public final AppCompatSpinner collegeSelectionSpinner;

  @NonNull
  public final TextView contactSupportTextView;

  @NonNull
  public final TextView helpHeadlineTextView;

  @NonNull
  public final TextView helpTitleTextView;

  @NonNull
  public final EditText issueDetailEditText;

  @NonNull
  public final Button submitFeedbackButton;

  @NonNull
  public final EditText userCodeEditText;

  @NonNull
  public final TextInputLayout userCodeTextInputLayout;

  @NonNull
  public final EditText userEmailEditText;

  @NonNull
  public final TextInputLayout userEmailTextInputLayout;

  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final TextInputLayout userNameTextInputLayout;

  @NonNull
  public final EditText userPhoneEditText;

  @NonNull
  public final TextInputLayout userPhoneTextInputLayout;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityHelpScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHelpScreen,
      @NonNull AppCompatSpinner chooseReasonAppCompatSpinner,
      @NonNull AppCompatSpinner chooseVerificationModeAppCompatSpinner,
      @NonNull AppCompatSpinner collegeSelectionSpinner, @NonNull TextView contactSupportTextView,
      @NonNull TextView helpHeadlineTextView, @NonNull TextView helpTitleTextView,
      @NonNull EditText issueDetailEditText, @NonNull Button submitFeedbackButton,
      @NonNull EditText userCodeEditText, @NonNull TextInputLayout userCodeTextInputLayout,
      @NonNull EditText userEmailEditText, @NonNull TextInputLayout userEmailTextInputLayout,
      @NonNull EditText userNameEditText, @NonNull TextInputLayout userNameTextInputLayout,
      @NonNull EditText userPhoneEditText, @NonNull TextInputLayout userPhoneTextInputLayout) {
    this.rootView = rootView;
    this.activityHelpScreen = activityHelpScreen;
    this.chooseReasonAppCompatSpinner = chooseReasonAppCompatSpinner;
    this.chooseVerificationModeAppCompatSpinner = chooseVerificationModeAppCompatSpinner;
    this.collegeSelectionSpinner = collegeSelectionSpinner;
    this.contactSupportTextView = contactSupportTextView;
    this.helpHeadlineTextView = helpHeadlineTextView;
    this.helpTitleTextView = helpTitleTextView;
    this.issueDetailEditText = issueDetailEditText;
    this.submitFeedbackButton = submitFeedbackButton;
    this.userCodeEditText = userCodeEditText;
    this.userCodeTextInputLayout = userCodeTextInputLayout;
    this.userEmailEditText = userEmailEditText;
    this.userEmailTextInputLayout = userEmailTextInputLayout;
    this.userNameEditText = userNameEditText;
    this.userNameTextInputLayout = userNameTextInputLayout;
    this.userPhoneEditText = userPhoneEditText;
    this.userPhoneTextInputLayout = userPhoneTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the returned root is the
    // layout's own root and never the parent. When attachToParent is true, parent must not be null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; reaching the
    // return means every view was found.
    missingId: {
      // Throws ClassCastException if the given view is not a RelativeLayout, before any lookup
      // runs.
      RelativeLayout activityHelpScreen = (RelativeLayout) rootView;

      id = R.id.chooseReasonAppCompatSpinner;
      // findChildViewById searches the views under rootView and returns null if none has this id;
      // a found view is cast to the declared type.
      AppCompatSpinner chooseReasonAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chooseReasonAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.chooseVerificationModeAppCompatSpinner;
      AppCompatSpinner chooseVerificationModeAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (chooseVerificationModeAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.collegeSelectionSpinner;
      AppCompatSpinner collegeSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (collegeSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.contactSupportTextView;
      TextView contactSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTextView == null) {
        break missingId;
      }

      id = R.id.helpHeadlineTextView;
      TextView helpHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.helpTitleTextView;
      TextView helpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTextView == null) {
        break missingId;
      }

      id = R.id.issueDetailEditText;
      EditText issueDetailEditText = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailEditText == null) {
        break missingId;
      }

      id = R.id.submitFeedbackButton;
      Button submitFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackButton == null) {
        break missingId;
      }

      id = R.id.userCodeEditText;
      EditText userCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (userCodeEditText == null) {
        break missingId;
      }

      // Each text input layout and its edit text are looked up separately by their own ids.
      id = R.id.userCodeTextInputLayout;
      TextInputLayout userCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.userEmailEditText;
      EditText userEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailEditText == null) {
        break missingId;
      }

      id = R.id.userEmailTextInputLayout;
      TextInputLayout userEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameTextInputLayout;
      TextInputLayout userNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.userPhoneEditText;
      EditText userPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneEditText == null) {
        break missingId;
      }

      id = R.id.userPhoneTextInputLayout;
      TextInputLayout userPhoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTextInputLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityHelpScreen.
      return new ActivityHelpScreenBinding((RelativeLayout) rootView, activityHelpScreen,
          chooseReasonAppCompatSpinner, chooseVerificationModeAppCompatSpinner,
          collegeSelectionSpinner, contactSupportTextView, helpHeadlineTextView, helpTitleTextView,
          issueDetailEditText, submitFeedbackButton, userCodeEditText, userCodeTextInputLayout,
          userEmailEditText, userEmailTextInputLayout, userNameEditText, userNameTextInputLayout,
          userPhoneEditText, userPhoneTextInputLayout);
    }
    // Example: if the spinners and text views are found but issueDetailEditText is not, id still
    // holds R.id.issueDetailEditText, and the message ends with that resource's full name. When
    // several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view in the layout surfaces as a NullPointerException rather than a
    // layout-specific error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
