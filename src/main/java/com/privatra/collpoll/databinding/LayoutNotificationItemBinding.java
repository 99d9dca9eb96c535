/*
 * Provides typed access to the views of the notification list item, whose root is a
 * RelativeLayout. The inflate methods inflate the layout without attaching it, optionally add it
 * to the parent, and pass the root to bind. bind finds the icon, the content text and the
 * posted-time text by id in that order. It builds the binding only if all three exist; otherwise
 * it throws a NullPointerException naming the first id that is missing.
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

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotificationListItemIcon;

  @NonNull
  public final TextView tvNotificationListItemContent;

  @NonNull
  public final TextView tvNotificationListItemPostedTime;

  private LayoutNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotificationListItemIcon,
      @NonNull TextView tvNotificationListItemContent,
      @NonNull TextView tvNotificationListItemPostedTime) {
    this.rootView = rootView;
    this.ivNotificationListItemIcon = ivNotificationListItemIcon;
    this.tvNotificationListItemContent = tvNotificationListItemContent;
    this.tvNotificationListItemPostedTime = tvNotificationListItemPostedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookups use the resource ids, which contain underscores, while the fields use camel
      // case names.
      id = R.id.iv_notificationListItemIcon;
      ImageView ivNotificationListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationListItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_notificationListItemContent;
      TextView tvNotificationListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationListItemContent == null) {
        break missingId;
      }

      // The posted-time view is checked last, so it is reported only when the icon and the content
      // view are both present.
      id = R.id.tv_notificationListItemPostedTime;
      TextView tvNotificationListItemPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationListItemPostedTime == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new LayoutNotificationItemBinding((RelativeLayout) rootView, ivNotificationListItemIcon,
          tvNotificationListItemContent, tvNotificationListItemPostedTime);
    }
    // Reached only through a break; id still holds the view that was missing when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
