/*
 * Binds the activity_vision_dashboard layout, whose root is a SwipeRefreshLayout holding a message
 * TextView and a RecyclerView. inflate reads the layout and delegates to bind. bind finds the two
 * children in turn and fails on the first one absent. The root is exposed twice, through getRoot
 * and as visionDashboardSwipeRefreshLayout, and both point to the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityVisionDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noPostsTextView;

  @NonNull
  public final RecyclerView visionDashboardRecyclerView;

  /**
   * Holds the same view as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout visionDashboardSwipeRefreshLayout;

  private ActivityVisionDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noPostsTextView, @NonNull RecyclerView visionDashboardRecyclerView,
      @NonNull SwipeRefreshLayout visionDashboardSwipeRefreshLayout) {
    this.rootView = rootView;
    this.noPostsTextView = noPostsTextView;
    this.visionDashboardRecyclerView = visionDashboardRecyclerView;
    this.visionDashboardSwipeRefreshLayout = visionDashboardSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // attaching, when asked for, is a separate addView call.
    View root = inflater.inflate(R.layout.activity_vision_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, noPostsTextView then visionDashboardRecyclerView; if both are
    // missing, only noPostsTextView is named in the exception.
    missingId: {
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, R.id.noPostsTextView);
      if (noPostsTextView == null) {
        id = R.id.noPostsTextView;
        break missingId;
      }
      RecyclerView visionDashboardRecyclerView = ViewBindings.findChildViewById(rootView, R.id.visionDashboardRecyclerView);
      if (visionDashboardRecyclerView == null) {
        id = R.id.visionDashboardRecyclerView;
        break missingId;
      }
      // This field is not searched for: the root itself stands for it. A root of some other type
      // fails with ClassCastException.
      SwipeRefreshLayout visionDashboardSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityVisionDashboardBinding((SwipeRefreshLayout) rootView, noPostsTextView,
          visionDashboardRecyclerView, visionDashboardSwipeRefreshLayout);
    }
    // Reached only through a break, with id set to the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
