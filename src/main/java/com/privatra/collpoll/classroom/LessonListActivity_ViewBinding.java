/*
 * Binds LessonListActivity's header text and RecyclerView from the layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * run first. Each lookup throws if its view is missing or of the wrong type.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class LessonListActivity_ViewBinding implements Unbinder {
  private LessonListActivity activity;

  @UiThread
  public LessonListActivity_ViewBinding(LessonListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LessonListActivity_ViewBinding(LessonListActivity activity, View source) {
    this.activity = activity;

    activity.headerTextView = Utils.findRequiredViewAsType(source, R.id.classesHeaderTextView, "field 'headerTextView'", TextView.class);
    activity.classesRecyclerView = Utils.findRequiredViewAsType(source, R.id.classesRecyclerView, "field 'classesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListActivity activity = this.activity;
    // Clearing the stored activity before the fields makes a second unbind throw here instead of
    // running again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.headerTextView = null;
    activity.classesRecyclerView = null;
  }
}
