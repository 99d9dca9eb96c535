/*
 * Declares the data-binding class for the activity_marketplace_student_home layout and exposes
 * seven views: a swipe-refresh root, a pager with tabs, a footer, and an error area with its
 * image. The generated Impl locates these views and passes them up through the protected
 * constructor, which only assigns the final fields. Callers get an instance from the inflate or
 * bind factories. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding with this layout's resource id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMarketplaceStudentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TabLayout marketplaceHomeTabs;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * This is the layout's root view, which the Impl takes from mapping slot 0.
   */
  @NonNull
  public final SwipeRefreshLayout studentHomeSwipeRefreshLayout;

  @NonNull
  public final ViewPager2 vendorCategoriesViewpager;

  /**
   * The view parameters follow the alphabetical order of the field names, and the Impl supplies
   * its cast slots in exactly this order, so the two lists must stay aligned.
   */
  protected ActivityMarketplaceStudentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout errorContainer, ImageView errorImageView,
      LinearLayout footerContainer, TabLayout marketplaceHomeTabs, RelativeLayout parentContainer,
      SwipeRefreshLayout studentHomeSwipeRefreshLayout, ViewPager2 vendorCategoriesViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.footerContainer = footerContainer;
    this.marketplaceHomeTabs = marketplaceHomeTabs;
    this.parentContainer = parentContainer;
    this.studentHomeSwipeRefreshLayout = studentHomeSwipeRefreshLayout;
    this.vendorCategoriesViewpager = vendorCategoriesViewpager;
  }

  @NonNull
  public static ActivityMarketplaceStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component; this is the path that
    // avoids the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketplaceStudentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMarketplaceStudentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketplaceStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketplaceStudentHomeBinding>inflateInternal(inflater, R.layout.activity_marketplace_student_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketplaceStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<ActivityMarketplaceStudentHomeBinding>inflateInternal(inflater, R.layout.activity_marketplace_student_home, null, false, component);
  }

  @Deprecated
  public static ActivityMarketplaceStudentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which is created or looked up for this view and layout id.
    return (ActivityMarketplaceStudentHomeBinding)bind(component, view, R.layout.activity_marketplace_student_home);
  }
}
