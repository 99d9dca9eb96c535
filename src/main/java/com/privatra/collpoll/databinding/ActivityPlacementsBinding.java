/*
 * Declares the typed view fields for a layout containing an app bar, tabs, a view pager, a
 * swipe-refresh container, an animation view and an error panel, along with the static ways to
 * obtain a binding for it. Every inflate and bind overload ends in the data-binding library's
 * inflateInternal or bind with the same layout resource, and the library uses that resource to
 * choose the concrete subclass. Overloads that take no component fill in DataBindingUtil's default
 * component. All fields are set once in the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPlacementsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final SwipeRefreshLayout submissionsSwipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. The
   * implementation in this document passes 0.
   */
  protected ActivityPlacementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ViewPager container, RelativeLayout contentRelativeLayout,
      ImageView errorImageView, LinearLayout errorLinearLayout, TextView errorMessageTextView,
      LottieAnimationView lottieView, SwipeRefreshLayout submissionsSwipeRefreshLayout,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.container = container;
    this.contentRelativeLayout = contentRelativeLayout;
    this.errorImageView = errorImageView;
    this.errorLinearLayout = errorLinearLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.lottieView = lottieView;
    this.submissionsSwipeRefreshLayout = submissionsSwipeRefreshLayout;
    this.tabs = tabs;
  }

  @NonNull
  public static ActivityPlacementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, then casts the library's result to this
    // type.
    return ViewDataBinding.<ActivityPlacementsBinding>inflateInternal(inflater, R.layout.activity_placements, null, false, component);
  }

  @NonNull
  public static ActivityPlacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, but the returned binding still wraps
    // the inflated layout.
    return ViewDataBinding.<ActivityPlacementsBinding>inflateInternal(inflater, R.layout.activity_placements, root, attachToRoot, component);
  }

  public static ActivityPlacementsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlacementsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the matching implementation; the result is then
    // cast to this abstract type.
    return (ActivityPlacementsBinding)bind(component, view, R.layout.activity_placements);
  }
}
