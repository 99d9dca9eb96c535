/*
 * Assigns the activity's seven bound view fields from views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. ButterKnife's findRequiredViewAsType fails when a view is missing or has another type, and
 * the description string names the field in that error.
 */
package com.privatra.collpoll.placement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public class PlacementsActivity_ViewBinding implements Unbinder {
  private PlacementsActivity activity;

  @UiThread
  public PlacementsActivity_ViewBinding(PlacementsActivity activity) {
    // Requires setContentView to have run already, otherwise none of the ids exist under the decor
    // view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PlacementsActivity_ViewBinding(PlacementsActivity activity, View source) {
    this.activity = activity;

    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.submissionsSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    activity.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieAnimationView'", LottieAnimationView.class);
    activity.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
    activity.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'errorMessageTextView'", TextView.class);
    activity.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.contentRelativeLayout, "field 'contentRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacementsActivity target = this.activity;
    // The reference is nulled before the fields are cleared, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.swipeRefreshLayout = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.lottieAnimationView = null;
    target.errorLinearLayout = null;
    target.errorMessageTextView = null;
    target.contentRelativeLayout = null;
  }
}
