/*
 * Looks up each view that CourseDetailsActivity marks with @BindView by its id and assigns it to
 * the matching field, and sets those fields back to null on unbind.
 */
package com.privatra.collpoll.classroom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
    this.target = target;

    // A required lookup fails when no view has the id, and the quoted text names the field in that
    // failure.
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.classroomOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.classroomOptionsLinearLayout, "field 'classroomOptionsLinearLayout'", LinearLayout.class);
    target.createFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'createFloatingActionButton'", FloatingActionButton.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.parentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.parentCoordinatorLayout, "field 'parentCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowView = null;
    target.classroomOptionsLinearLayout = null;
    target.createFloatingActionButton = null;
    target.tabs = null;
    target.container = null;
    target.parentCoordinatorLayout = null;
  }
}
