/*
 * Butter Knife binding that finds the progress bar and content frame by id in the activity's views
 * and assigns them to its fields. A missing view, or one of the wrong type, makes
 * findRequiredViewAsType throw with the field named. unbind nulls both fields, and a second call
 * throws IllegalStateException.
 */
package com.privatra.collpoll.calendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CalendarTimelineActivity_ViewBinding implements Unbinder {
  private CalendarTimelineActivity target;

  @UiThread
  public CalendarTimelineActivity_ViewBinding(CalendarTimelineActivity target) {
    // With only the activity given, the window's decor view is where the search starts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarTimelineActivity_ViewBinding(CalendarTimelineActivity target, View source) {
    this.target = target;

    target.loadingMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingMoreProgressBar, "field 'loadingMoreProgressBar'", ProgressBar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarTimelineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMoreProgressBar = null;
    target.contentFrame = null;
  }
}
