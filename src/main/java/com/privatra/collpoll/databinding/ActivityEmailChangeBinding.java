/*
 * Holds typed references to the views of the activity_email_change layout, so callers need not
 * look each one up by id. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up sixteen child views by id in a fixed order and builds the object only when every
 * one is present. At the first absent id it stops, and it throws a NullPointerException carrying
 * that id's resource name. Every reference is final, so one instance stays tied to the single view
 * tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this concrete layout.
 */
public final class ActivityEmailChangeBinding implements ViewBinding {
  /**
   * The root of the layout, whose type bind fixes by casting the passed view to LinearLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeAddEmailAddressButton;

  @NonNull
  public final TextView contactAdminTextView;

  @NonNull
  public final Button deleteUnregisteredEmailLinkButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final SwipeRefreshLayout emailSwipeRefreshLayout;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final LinearLayout passwordChangeLinearLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView registeredEmailIDTextView;

  @NonNull
  public final Button resendEmailLinkButton;

  @NonNull
  public final Button saveEmailChangeButton;

  @NonNull
  public final LinearLayout showEmailStatusLinearLayout;

  @NonNull
  public final TextView unregisteredEmailIDTextView;

  @NonNull
  public final TextView unregisteredEmailWarningTextView;

  @NonNull
  public final LinearLayout unverifiedEmailLinearLayout;

  /**
   * A ViewSwitcher shows one child at a time, and this binding never chooses which one is showing.
   */
  @NonNull
  public final ViewSwitcher viewSwitcherCurrentStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private ActivityEmailChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeAddEmailAddressButton, @NonNull TextView contactAdminTextView,
      @NonNull Button deleteUnregisteredEmailLinkButton, @NonNull EditText emailEditText,
      @NonNull SwipeRefreshLayout emailSwipeRefreshLayout, @NonNull TextView forgotPasswordTextView,
      @NonNull LinearLayout passwordChangeLinearLayout, @NonNull EditText passwordEditText,
      @NonNull TextView registeredEmailIDTextView, @NonNull Button resendEmailLinkButton,
      @NonNull Button saveEmailChangeButton, @NonNull LinearLayout showEmailStatusLinearLayout,
      @NonNull TextView unregisteredEmailIDTextView,
      @NonNull TextView unregisteredEmailWarningTextView,
      @NonNull LinearLayout unverifiedEmailLinearLayout,
      @NonNull ViewSwitcher viewSwitcherCurrentStatus) {
    this.rootView = rootView;
    this.changeAddEmailAddressButton = changeAddEmailAddressButton;
    this.contactAdminTextView = contactAdminTextView;
    this.deleteUnregisteredEmailLinkButton = deleteUnregisteredEmailLinkButton;
    this.emailEditText = emailEditText;
    this.emailSwipeRefreshLayout = emailSwipeRefreshLayout;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.passwordChangeLinearLayout = passwordChangeLinearLayout;
    this.passwordEditText = passwordEditText;
    this.registeredEmailIDTextView = registeredEmailIDTextView;
    this.resendEmailLinkButton = resendEmailLinkButton;
    this.saveEmailChangeButton = saveEmailChangeButton;
    this.showEmailStatusLinearLayout = showEmailStatusLinearLayout;
    this.unregisteredEmailIDTextView = unregisteredEmailIDTextView;
    this.unregisteredEmailWarningTextView = unregisteredEmailWarningTextView;
    this.unverifiedEmailLinearLayout = unverifiedEmailLinearLayout;
    this.viewSwitcherCurrentStatus = viewSwitcherCurrentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams of the parent's type, but passes false
    // so the call returns the layout root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_email_change, parent, false);
    // Adding the root by hand keeps the returned binding pointing at the inflated layout even when
    // it is attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in alphabetical order of field name, so when several views are absent only the
   * first is reported; with both resendEmailLinkButton and viewSwitcherCurrentStatus missing, the
   * message names resendEmailLinkButton.
   */
  @NonNull
  public static ActivityEmailChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Labeled block, where each failed lookup breaks out past the return, so control reaches the
    // throw only with id holding the view that was not found.
    missingId: {
      id = R.id.changeAddEmailAddressButton;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id; a view of another class would fail on the generic cast at
      // this assignment instead.
      Button changeAddEmailAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddEmailAddressButton == null) {
        break missingId;
      }

      id = R.id.contactAdminTextView;
      TextView contactAdminTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactAdminTextView == null) {
        break missingId;
      }

      id = R.id.deleteUnregisteredEmailLinkButton;
      Button deleteUnregisteredEmailLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUnregisteredEmailLinkButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailSwipeRefreshLayout;
      SwipeRefreshLayout emailSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.passwordChangeLinearLayout;
      LinearLayout passwordChangeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeLinearLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.registeredEmailIDTextView;
      TextView registeredEmailIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (registeredEmailIDTextView == null) {
        break missingId;
      }

      id = R.id.resendEmailLinkButton;
      Button resendEmailLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLinkButton == null) {
        break missingId;
      }

      id = R.id.saveEmailChangeButton;
      Button saveEmailChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveEmailChangeButton == null) {
        break missingId;
      }

      id = R.id.showEmailStatusLinearLayout;
      LinearLayout showEmailStatusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (showEmailStatusLinearLayout == null) {
        break missingId;
      }

      id = R.id.unregisteredEmailIDTextView;
      TextView unregisteredEmailIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredEmailIDTextView == null) {
        break missingId;
      }

      id = R.id.unregisteredEmailWarningTextView;
      TextView unregisteredEmailWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredEmailWarningTextView == null) {
        break missingId;
      }

      id = R.id.unverifiedEmailLinearLayout;
      LinearLayout unverifiedEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewSwitcherCurrentStatus;
      ViewSwitcher viewSwitcherCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherCurrentStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, and the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityEmailChangeBinding((LinearLayout) rootView, changeAddEmailAddressButton,
          contactAdminTextView, deleteUnregisteredEmailLinkButton, emailEditText,
          emailSwipeRefreshLayout, forgotPasswordTextView, passwordChangeLinearLayout,
          passwordEditText, registeredEmailIDTextView, resendEmailLinkButton, saveEmailChangeButton,
          showEmailStatusLinearLayout, unregisteredEmailIDTextView, unregisteredEmailWarningTextView,
          unverifiedEmailLinearLayout, viewSwitcherCurrentStatus);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
