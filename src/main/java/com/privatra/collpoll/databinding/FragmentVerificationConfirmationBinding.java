/*
 * Wraps the verification confirmation layout with typed references to its LinearLayout root and
 * two text views. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each child by ID and builds an instance only when every one is found, so the public fields
 * are set once and are non-null afterwards.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentVerificationConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmationMessageTextView;

  @NonNull
  public final TextView confirmationOkTextView;

  private FragmentVerificationConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmationMessageTextView, @NonNull TextView confirmationOkTextView) {
    this.rootView = rootView;
    this.confirmationMessageTextView = confirmationMessageTextView;
    this.confirmationOkTextView = confirmationOkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, so parent still supplies
    // layout params while addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_verification_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.confirmationMessageTextView;
      TextView confirmationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessageTextView == null) {
        break missingId;
      }

      id = R.id.confirmationOkTextView;
      TextView confirmationOkTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationOkTextView == null) {
        break missingId;
      }

      return new FragmentVerificationConfirmationBinding((LinearLayout) rootView,
          confirmationMessageTextView, confirmationOkTextView);
    }
    // Reached only through a break, with id holding the first child not found; for example, if
    // only the message view exists, the name of confirmationOkTextView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
