/*
 * Wraps the mess authentication layout: a RelativeLayout root holding a password field and a
 * verify button. Callers inflate through the static factories or pass an existing root to bind,
 * which returns a binding only after finding both views and otherwise throws.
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

public final class FragmentMessAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button verifyPasswordButton;

  private FragmentMessAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText passwordEditText, @NonNull Button verifyPasswordButton) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.verifyPasswordButton = verifyPasswordButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and, if requested, added to parent by hand, so bind
    // sees the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_mess_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The password field is looked up first, so if both views are absent the error names
      // passwordEditText.
      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.verifyPasswordButton;
      Button verifyPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPasswordButton == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the cast requires the layout's top view to be
      // a RelativeLayout.
      return new FragmentMessAuthenticationBinding((RelativeLayout) rootView, passwordEditText,
          verifyPasswordButton);
    }
    // The resource name makes the exception message name the view as declared in the layout rather
    // than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
