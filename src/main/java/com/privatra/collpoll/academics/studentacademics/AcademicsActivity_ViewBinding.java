/*
 * Connects AcademicsActivity's tabHost and viewPager fields to the views with ids tabHost and
 * viewPager, and clears them again. The one-argument constructor searches from the window's decor
 * view, and each lookup throws when its view is missing or of another type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.view.View;
import android.widget.TabHost;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AcademicsActivity_ViewBinding implements Unbinder {
  private AcademicsActivity target;

  @UiThread
  public AcademicsActivity_ViewBinding(AcademicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcademicsActivity_ViewBinding(AcademicsActivity target, View source) {
    this.target = target;

    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHost = null;
    target.viewPager = null;
  }
}
