/*
 * Attaches AttendanceActivity's six view fields to views found by id under the given root: the
 * swipe layout, the empty-message, title, present and absent text views, and the list. The
 * one-argument constructor uses the window's decor view as that root. Each lookup throws when its
 * view is missing or not of the stated type, so binding fails at once instead of leaving a null
 * field. unbind drops the target reference and nulls all six fields, and a second call throws
 * IllegalStateException because the target is already gone.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    target.attendanceSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.attendanceSwipeRefreshLayout, "field 'attendanceSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.attendanceTitleTextView, "field 'titleTextView'", TextView.class);
    target.presentTextView = Utils.findRequiredViewAsType(source, R.id.attendancePresentTextView, "field 'presentTextView'", TextView.class);
    target.absentTextView = Utils.findRequiredViewAsType(source, R.id.attendanceAbsentTextView, "field 'absentTextView'", TextView.class);
    target.attendanceListView = Utils.findRequiredViewAsType(source, R.id.attendanceListView, "field 'attendanceListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendanceSwipeRefreshLayout = null;
    target.noPostsTextView = null;
    target.titleTextView = null;
    target.presentTextView = null;
    target.absentTextView = null;
    target.attendanceListView = null;
  }
}
