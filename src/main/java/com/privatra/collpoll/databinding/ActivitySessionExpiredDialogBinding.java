/*
 * Binds the activity_session_expired_dialog layout, whose RelativeLayout root holds a log-in
 * button and a message text view. inflate always inflates without attaching, then optionally adds
 * the view to the parent and passes the root to bind. bind resolves both ids in order and throws
 * with the resource name of the first one that is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivitySessionExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogIn;

  @NonNull
  public final TextView sessionExpiredContentTextView;

  private ActivitySessionExpiredDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLogIn, @NonNull TextView sessionExpiredContentTextView) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.sessionExpiredContentTextView = sessionExpiredContentTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view to the parent only after inflating it detached; a true attachToParent with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivitySessionExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is looked up first, so when both views are missing the message names button_log_in.
   * The cast to RelativeLayout happens only after both lookups succeed.
   */
  @NonNull
  public static ActivitySessionExpiredDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.button_log_in;
      Button buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.sessionExpiredContentTextView;
      TextView sessionExpiredContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpiredContentTextView == null) {
        break missingId;
      }

      return new ActivitySessionExpiredDialogBinding((RelativeLayout) rootView, buttonLogIn,
          sessionExpiredContentTextView);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
