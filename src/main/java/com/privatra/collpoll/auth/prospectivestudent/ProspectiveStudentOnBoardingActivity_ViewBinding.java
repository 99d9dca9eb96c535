/*
 * Wires the activity's ViewPager and TabLayout fields to the views with matching ids, by default
 * looking them up in the window's decor view, and clears them again on unbind.
 * findRequiredViewAsType fails when a view is missing or has another type, so the layout and the
 * field types must agree.
 */
package com.privatra.collpoll.auth.prospectivestudent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public class ProspectiveStudentOnBoardingActivity_ViewBinding implements Unbinder {
  private ProspectiveStudentOnBoardingActivity target;

  @UiThread
  public ProspectiveStudentOnBoardingActivity_ViewBinding(ProspectiveStudentOnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProspectiveStudentOnBoardingActivity_ViewBinding(ProspectiveStudentOnBoardingActivity target, View source) {
    this.target = target;

    target.onBoardingScreensViewPager = Utils.findRequiredViewAsType(source, R.id.onBoardingScreensViewPager, "field 'onBoardingScreensViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onBoardingScreenTitleTabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectiveStudentOnBoardingActivity target = this.target;
    // Once target is set to null, a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onBoardingScreensViewPager = null;
    target.tabLayout = null;
  }
}
