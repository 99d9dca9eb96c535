/*
 * Binds the notification action layout, a RelativeLayout root holding an unread-count text and an
 * unread icon image. inflate loads the layout and delegates to bind. bind finds both children by
 * id and throws a NullPointerException naming the first one missing; otherwise it returns a holder
 * with both fields set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutActionNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView unreadNotificationCountTextView;

  @NonNull
  public final ImageView unreadNotificationIconImageView;

  private LayoutActionNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unreadNotificationCountTextView,
      @NonNull ImageView unreadNotificationIconImageView) {
    this.rootView = rootView;
    this.unreadNotificationCountTextView = unreadNotificationCountTextView;
    this.unreadNotificationIconImageView = unreadNotificationIconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() wherever the views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. A true attachToParent adds the root
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.unreadNotificationCountTextView;
      TextView unreadNotificationCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadNotificationCountTextView == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the error names
      // unreadNotificationCountTextView rather than this one.
      id = R.id.unreadNotificationIconImageView;
      ImageView unreadNotificationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadNotificationIconImageView == null) {
        break missingId;
      }

      return new LayoutActionNotificationBinding((RelativeLayout) rootView,
          unreadNotificationCountTextView, unreadNotificationIconImageView);
    }
    // Resolves the failing id to a resource name for the message. For example, when only the icon
    // is missing, the name ends in id/unreadNotificationIconImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
