/*
 * Finds the activity's tab layout and view pager in a view hierarchy and assigns them to its
 * fields, then nulls those fields again on unbind.
 */
package com.privatra.collpoll.campushelpcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public class CHCResolverHistoryActivity_ViewBinding implements Unbinder {
  private CHCResolverHistoryActivity target;

  @UiThread
  public CHCResolverHistoryActivity_ViewBinding(CHCResolverHistoryActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCResolverHistoryActivity_ViewBinding(CHCResolverHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCResolverHistoryActivity target = this.target;
    // Unbinding works once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
