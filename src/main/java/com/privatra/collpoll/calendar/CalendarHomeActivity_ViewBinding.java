/*
 * Butter Knife binding that finds the progress bar and content frame by id and assigns them to the
 * activity's fields. A missing view, or one of the wrong type, makes findRequiredViewAsType throw
 * with the field named in the message. unbind nulls the fields, and a second call throws
 * IllegalStateException.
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

public class CalendarHomeActivity_ViewBinding implements Unbinder {
  private CalendarHomeActivity target;

  @UiThread
  public CalendarHomeActivity_ViewBinding(CalendarHomeActivity target) {
    // With only the activity given, the window's decor view becomes the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarHomeActivity_ViewBinding(CalendarHomeActivity target, View source) {
    this.target = target;

    target.loadingMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingMoreProgressBar, "field 'loadingMoreProgressBar'", ProgressBar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingMoreProgressBar = null;
    target.contentFrame = null;
  }
}
