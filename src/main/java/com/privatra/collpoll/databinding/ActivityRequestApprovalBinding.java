/*
 * Holds the views of the verification request approval screen: a list of requests, its
 * swipe-to-refresh container and a no-pending-requests text. inflate builds
 * R.layout.activity_request_approval and hands the root to bind, which resolves each required
 * child by id. The root RelativeLayout is exposed both through getRoot and as
 * activityRequestApproval.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityRequestApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout root is the RelativeLayout itself.
   */
  @NonNull
  public final RelativeLayout activityRequestApproval;

  @NonNull
  public final TextView noPendingRequestTextView;

  @NonNull
  public final ListView verificationRequestsListView;

  @NonNull
  public final SwipeRefreshLayout verificationRequestsSwipeRefreshLayout;

  private ActivityRequestApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRequestApproval, @NonNull TextView noPendingRequestTextView,
      @NonNull ListView verificationRequestsListView,
      @NonNull SwipeRefreshLayout verificationRequestsSwipeRefreshLayout) {
    this.rootView = rootView;
    this.activityRequestApproval = activityRequestApproval;
    this.noPendingRequestTextView = noPendingRequestTextView;
    this.verificationRequestsListView = verificationRequestsListView;
    this.verificationRequestsSwipeRefreshLayout = verificationRequestsSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must add getRoot() to the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; it is added afterwards
    // only when requested, and attachToParent true with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_request_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestApprovalBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a RelativeLayout fails
    // here with ClassCastException, ahead of any missing-view check.
    RelativeLayout activityRequestApproval = (RelativeLayout) rootView;

    int id;
    // id is updated before each lookup, so on a break it holds the first of the three ids that
    // could not be found.
    missingId: {
      id = R.id.noPendingRequestTextView;
      TextView noPendingRequestTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPendingRequestTextView == null) {
        break missingId;
      }

      id = R.id.verificationRequestsListView;
      ListView verificationRequestsListView = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequestsListView == null) {
        break missingId;
      }

      id = R.id.verificationRequestsSwipeRefreshLayout;
      // findChildViewById searches the root's descendants, so the list view does not need to be a
      // direct child of the root.
      SwipeRefreshLayout verificationRequestsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationRequestsSwipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRequestApprovalBinding((RelativeLayout) rootView, activityRequestApproval,
          noPendingRequestTextView, verificationRequestsListView,
          verificationRequestsSwipeRefreshLayout);
    }
    // The numeric id is converted to its resource name for the error message, so the thrown
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
