/*
 * Binds the notification list layout: a FrameLayout root holding a loading ProgressBar, a
 * mark-all-as-read Button, an empty-state TextView, a ListView and a SwipeRefreshLayout. inflate
 * builds the view tree and hands it to bind, which can also be called directly on an existing
 * tree. bind fetches each child by id and throws a NullPointerException carrying the resource name
 * of the first one it cannot find. So every public field is non-null once an instance exists.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Button markAllAsReadButton;

  @NonNull
  public final TextView noNotificationsTextView;

  /**
   * Field names follow the layout ids with underscores dropped. For example, notification_LV gives
   * notificationLV and srlayout_notificationList gives srlayoutNotificationList.
   */
  @NonNull
  public final ListView notificationLV;

  @NonNull
  public final SwipeRefreshLayout srlayoutNotificationList;

  private ActivityNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull Button markAllAsReadButton,
      @NonNull TextView noNotificationsTextView, @NonNull ListView notificationLV,
      @NonNull SwipeRefreshLayout srlayoutNotificationList) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.markAllAsReadButton = markAllAsReadButton;
    this.noNotificationsTextView = noNotificationsTextView;
    this.notificationLV = notificationLV;
    this.srlayoutNotificationList = srlayoutNotificationList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // Only valid with a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order the fields are declared, and the first null leaves the block with id
    // set to that view's id.
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.markAllAsReadButton;
      Button markAllAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsReadButton == null) {
        break missingId;
      }

      id = R.id.noNotificationsTextView;
      TextView noNotificationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsTextView == null) {
        break missingId;
      }

      id = R.id.notification_LV;
      ListView notificationLV = ViewBindings.findChildViewById(rootView, id);
      if (notificationLV == null) {
        break missingId;
      }

      id = R.id.srlayout_notificationList;
      SwipeRefreshLayout srlayoutNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (srlayoutNotificationList == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // FrameLayout.
      return new ActivityNotificationBinding((FrameLayout) rootView, loadingProgressBar,
          markAllAsReadButton, noNotificationsTextView, notificationLV, srlayoutNotificationList);
    }
    // For example, a layout lacking the ListView arrives here with id equal to
    // R.id.notification_LV, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
