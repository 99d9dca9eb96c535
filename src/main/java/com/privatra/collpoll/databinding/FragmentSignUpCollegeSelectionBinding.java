/*
 * Looks up the six required views of the college-selection sign-up layout and keeps them in final
 * fields, alongside the RelativeLayout root that getRoot returns. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then hands the view to bind. bind
 * checks each ID in a fixed order and either builds the object or throws NullPointerException
 * naming the first missing view, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpCollegeSelectionBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView facultyRedirectionTextView;

  @NonNull
  public final EditText registrationIdEditText;

  @NonNull
  public final TextInputLayout registrationIdTextInputLayout;

  @NonNull
  public final Button submitDetailsButton;

  private FragmentSignUpCollegeSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button contactSupportButton, @NonNull TextView errorTextView,
      @NonNull TextView facultyRedirectionTextView, @NonNull EditText registrationIdEditText,
      @NonNull TextInputLayout registrationIdTextInputLayout, @NonNull Button submitDetailsButton) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.errorTextView = errorTextView;
    this.facultyRedirectionTextView = facultyRedirectionTextView;
    this.registrationIdEditText = registrationIdEditText;
    this.registrationIdTextInputLayout = registrationIdTextInputLayout;
    this.submitDetailsButton = submitDetailsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCollegeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCollegeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment separate, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_college_selection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCollegeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view just tried, so
    // the exception below names exactly that view.
    missingId: {
      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.facultyRedirectionTextView;
      TextView facultyRedirectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (facultyRedirectionTextView == null) {
        break missingId;
      }

      id = R.id.registrationIdEditText;
      EditText registrationIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationIdEditText == null) {
        break missingId;
      }

      id = R.id.registrationIdTextInputLayout;
      TextInputLayout registrationIdTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationIdTextInputLayout == null) {
        break missingId;
      }

      id = R.id.submitDetailsButton;
      Button submitDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDetailsButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSignUpCollegeSelectionBinding((RelativeLayout) rootView,
          contactSupportButton, errorTextView, facultyRedirectionTextView, registrationIdEditText,
          registrationIdTextInputLayout, submitDetailsButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
