/*
 * Binds the views of the activity_attendance layout to typed final fields, so callers reach them
 * without repeated lookups. An inflate overload inflates the layout and hands the root to bind,
 * and bind can also be called directly on a view that is already inflated. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find, so a binding
 * never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; bind sets this field and
   * activityAttendance to the same object.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout activityAttendance;

  @NonNull
  public final TextView attendanceAbsentTextView;

  @NonNull
  public final ListView attendanceListView;

  @NonNull
  public final TextView attendancePresentTextView;

  @NonNull
  public final SwipeRefreshLayout attendanceSwipeRefreshLayout;

  @NonNull
  public final TextView attendanceTitleTextView;

  @NonNull
  public final TextView noPostsTextView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAttendanceBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout activityAttendance, @NonNull TextView attendanceAbsentTextView,
      @NonNull ListView attendanceListView, @NonNull TextView attendancePresentTextView,
      @NonNull SwipeRefreshLayout attendanceSwipeRefreshLayout,
      @NonNull TextView attendanceTitleTextView, @NonNull TextView noPostsTextView) {
    this.root = root;
    this.activityAttendance = activityAttendance;
    this.attendanceAbsentTextView = attendanceAbsentTextView;
    this.attendanceListView = attendanceListView;
    this.attendancePresentTextView = attendancePresentTextView;
    this.attendanceSwipeRefreshLayout = attendanceSwipeRefreshLayout;
    this.attendanceTitleTextView = attendanceTitleTextView;
    this.noPostsTextView = noPostsTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root (true would return the parent), while
    // parent still supplies layout params; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still names the view that was not found.
    int id;
    missingId: {
      // The root is itself this view, so it is cast rather than searched for.
      FrameLayout activityAttendance = (FrameLayout) rootView;

      id = R.id.attendanceAbsentTextView;
      TextView attendanceAbsentTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceAbsentTextView == null) {
        break missingId;
      }

      id = R.id.attendanceListView;
      ListView attendanceListView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceListView == null) {
        break missingId;
      }

      id = R.id.attendancePresentTextView;
      TextView attendancePresentTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendancePresentTextView == null) {
        break missingId;
      }

      id = R.id.attendanceSwipeRefreshLayout;
      SwipeRefreshLayout attendanceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.attendanceTitleTextView;
      TextView attendanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTitleTextView == null) {
        break missingId;
      }

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      return new ActivityAttendanceBinding((FrameLayout) rootView, activityAttendance,
          attendanceAbsentTextView, attendanceListView, attendancePresentTextView,
          attendanceSwipeRefreshLayout, attendanceTitleTextView, noPostsTextView);
    }
    // Reached only through a break: if attendanceListView is absent, id still holds its id, the
    // message names that resource, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
