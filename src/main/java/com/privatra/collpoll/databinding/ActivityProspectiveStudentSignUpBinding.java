/*
 * Binds the prospective student sign-up layout: a LinearLayout root holding five EditTexts and a
 * submit Button. Each inflate method passes the new view tree to bind. bind looks up the six
 * children in a fixed order and stops at the first missing one, throwing a NullPointerException
 * that names it. A constructed instance therefore has all six references.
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

public final class ActivityProspectiveStudentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText prospectiveConfirmPasswordEditText;

  @NonNull
  public final EditText prospectiveEmailEditText;

  @NonNull
  public final EditText prospectiveNameEditText;

  @NonNull
  public final EditText prospectivePasswordEditText;

  @NonNull
  public final EditText prospectivePhoneEditText;

  @NonNull
  public final Button prospectiveSubmitButton;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityProspectiveStudentSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText prospectiveConfirmPasswordEditText,
      @NonNull EditText prospectiveEmailEditText, @NonNull EditText prospectiveNameEditText,
      @NonNull EditText prospectivePasswordEditText, @NonNull EditText prospectivePhoneEditText,
      @NonNull Button prospectiveSubmitButton) {
    this.rootView = rootView;
    this.prospectiveConfirmPasswordEditText = prospectiveConfirmPasswordEditText;
    this.prospectiveEmailEditText = prospectiveEmailEditText;
    this.prospectiveNameEditText = prospectiveNameEditText;
    this.prospectivePasswordEditText = prospectivePasswordEditText;
    this.prospectivePhoneEditText = prospectivePhoneEditText;
    this.prospectiveSubmitButton = prospectiveSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProspectiveStudentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProspectiveStudentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent. The parent
    // is used only for layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_prospective_student_sign_up, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProspectiveStudentSignUpBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the six lookups, so after a break it holds the id that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block to the error path; only when all six are
    // found does the return run.
    missingId: {
      // Lookups go in this order: confirm password, email, name, password, phone, submit. For
      // example, if both the name and phone fields are absent, the exception names
      // prospectiveNameEditText.
      id = R.id.prospectiveConfirmPasswordEditText;
      EditText prospectiveConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveConfirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.prospectiveEmailEditText;
      EditText prospectiveEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveEmailEditText == null) {
        break missingId;
      }

      id = R.id.prospectiveNameEditText;
      EditText prospectiveNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveNameEditText == null) {
        break missingId;
      }

      id = R.id.prospectivePasswordEditText;
      EditText prospectivePasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (prospectivePasswordEditText == null) {
        break missingId;
      }

      id = R.id.prospectivePhoneEditText;
      EditText prospectivePhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (prospectivePhoneEditText == null) {
        break missingId;
      }

      id = R.id.prospectiveSubmitButton;
      Button prospectiveSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveSubmitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all six lookups succeed.
      return new ActivityProspectiveStudentSignUpBinding((LinearLayout) rootView,
          prospectiveConfirmPasswordEditText, prospectiveEmailEditText, prospectiveNameEditText,
          prospectivePasswordEditText, prospectivePhoneEditText, prospectiveSubmitButton);
    }
    // getResourceName gives the message a readable resource name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, the same type used for every missing view in this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
