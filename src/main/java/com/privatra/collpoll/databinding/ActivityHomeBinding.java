/*
 * Holds typed references to the views of the activity_home layout and supplies static factories
 * that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_home, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the final fields through the
 * protected constructor, so each field is set once, before any caller sees the binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBarHomeTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Unlike the other fields this is a nested binding for the included navigation drawer layout,
   * not a View, so the drawer's own views are reached through it.
   */
  @NonNull
  public final LayoutNavigationDrawerBinding layoutNavigationDrawer;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView splashScreenContentTextView;

  @NonNull
  public final RelativeLayout splashScreenRelativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Passes the root view and the count of observed local fields up to ViewDataBinding before
   * storing the views, which the subclass supplies already cast from its mapped view array.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBarHomeTitle, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
      FloatingActionButton floatingActionButton, LayoutNavigationDrawerBinding layoutNavigationDrawer,
      LinearLayout parentLinearLayout, TextView splashScreenContentTextView,
      RelativeLayout splashScreenRelativeLayout, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHomeTitle = actionBarHomeTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.floatingActionButton = floatingActionButton;
    this.layoutNavigationDrawer = layoutNavigationDrawer;
    this.parentLinearLayout = parentLinearLayout;
    this.splashScreenContentTextView = splashScreenContentTextView;
    this.splashScreenRelativeLayout = splashScreenRelativeLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so no parent supplies
    // layout parameters for the root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.activity_home; the layout id decides which
    // binding class is created.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
