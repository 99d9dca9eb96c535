/*
 * Holds direct references to the class attendance screen: a relative layout root holding a
 * swipe-to-refresh layout, a list of classes and a text shown when no classes exist. inflate
 * builds the layout and hands it to bind. bind casts the root first, then finds the three children
 * by id in order, throwing a NullPointerException naming the first missing id.
 * activityClassAttendance and rootView are the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityClassAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, taken from the root and not looked up.
   */
  @NonNull
  public final RelativeLayout activityClassAttendance;

  @NonNull
  public final SwipeRefreshLayout classAttendanceSwipeRefreshLayout;

  @NonNull
  public final RecyclerView classListRecyclerView;

  @NonNull
  public final TextView noClassesFoundTextView;

  private ActivityClassAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityClassAttendance,
      @NonNull SwipeRefreshLayout classAttendanceSwipeRefreshLayout,
      @NonNull RecyclerView classListRecyclerView, @NonNull TextView noClassesFoundTextView) {
    this.rootView = rootView;
    this.activityClassAttendance = activityClassAttendance;
    this.classAttendanceSwipeRefreshLayout = classAttendanceSwipeRefreshLayout;
    this.classListRecyclerView = classListRecyclerView;
    this.noClassesFoundTextView = noClassesFoundTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null for the add
    // below.
    View root = inflater.inflate(R.layout.activity_class_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type throws a
      // ClassCastException before any missing child is reported.
      RelativeLayout activityClassAttendance = (RelativeLayout) rootView;

      id = R.id.classAttendanceSwipeRefreshLayout;
      SwipeRefreshLayout classAttendanceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (classAttendanceSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.classListRecyclerView;
      RecyclerView classListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classListRecyclerView == null) {
        break missingId;
      }

      id = R.id.noClassesFoundTextView;
      TextView noClassesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noClassesFoundTextView == null) {
        break missingId;
      }

      // Reached only when all three children exist. Any null lookup breaks out to the exception
      // instead.
      return new ActivityClassAttendanceBinding((RelativeLayout) rootView, activityClassAttendance,
          classAttendanceSwipeRefreshLayout, classListRecyclerView, noClassesFoundTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
