/*
 * Resolves the five required views of the sign-up code layout, two EditTexts and three Buttons,
 * and exposes them together with the RelativeLayout root. Inflation never attaches inside the
 * inflater: inflate adds the root to the parent only when attachToParent is true, then defers to
 * bind. bind looks up the IDs in a fixed order and throws NullPointerException with the resource
 * name of the first one not found, so a constructed binding has no null fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentSignUpCollpollCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText collegeNameEditText;

  @NonNull
  public final Button contactSupportButton;

  @NonNull
  public final Button lostCodeButton;

  @NonNull
  public final Button submitCodeButton;

  private FragmentSignUpCollpollCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText codeEditText, @NonNull EditText collegeNameEditText,
      @NonNull Button contactSupportButton, @NonNull Button lostCodeButton,
      @NonNull Button submitCodeButton) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.collegeNameEditText = collegeNameEditText;
    this.contactSupportButton = contactSupportButton;
    this.lostCodeButton = lostCodeButton;
    this.submitCodeButton = submitCodeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCollpollCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCollpollCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the new root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_sign_up_collpoll_code, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCollpollCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, id keeps the ID just tried, and the break jumps to the code that reports
    // it.
    missingId: {
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.collegeNameEditText;
      EditText collegeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (collegeNameEditText == null) {
        break missingId;
      }

      id = R.id.contactSupportButton;
      Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.lostCodeButton;
      Button lostCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (lostCodeButton == null) {
        break missingId;
      }

      id = R.id.submitCodeButton;
      Button submitCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (submitCodeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSignUpCollpollCodeBinding((RelativeLayout) rootView, codeEditText,
          collegeNameEditText, contactSupportButton, lostCodeButton, submitCodeButton);
    }
    // getResourceName gives a package:type/entry name, which is more readable in the error than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
