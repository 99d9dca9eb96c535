/*
 * Finds parentFrameLayout under a root view and assigns it to the filters activity. unbind clears
 * that field. A second call to unbind throws because the target is already null.
 */
package com.privatra.collpoll.campushelpcenter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CHCFiltersActivity_ViewBinding implements Unbinder {
  private CHCFiltersActivity target;

  @UiThread
  public CHCFiltersActivity_ViewBinding(CHCFiltersActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCFiltersActivity_ViewBinding(CHCFiltersActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or is not a FrameLayout.
    target.parentFrameLayout = Utils.findRequiredViewAsType(source, R.id.parentFrameLayout, "field 'parentFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCFiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFrameLayout = null;
  }
}
