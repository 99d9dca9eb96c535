/*
 * Holds typed references to six views of the activity_marketplace_live_console layout and supplies
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and each
 * bind overload ends in the inherited bind with that id. The data binding library then builds the
 * concrete subclass, which resolves the views and passes them to the constructor. The fields are
 * final and set once there, so a binding keeps pointing at the same views for its whole life.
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
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMarketplaceLiveConsoleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ViewPager2 liveConsoleCategoriesViewpager;

  @NonNull
  public final TabLayout liveConsoleHomeTabs;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Stores the views a subclass has already resolved; _localFieldCount goes to the base class,
   * which sizes its table of observed fields from it.
   */
  protected ActivityMarketplaceLiveConsoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout errorContainer, ImageView errorImageView,
      LinearLayout footerContainer, ViewPager2 liveConsoleCategoriesViewpager,
      TabLayout liveConsoleHomeTabs, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.footerContainer = footerContainer;
    this.liveConsoleCategoriesViewpager = liveConsoleCategoriesViewpager;
    this.liveConsoleHomeTabs = liveConsoleHomeTabs;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static ActivityMarketplaceLiveConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default component, so callers that never configured one need
    // not pass anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketplaceLiveConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters for the new view; attachToRoot decides whether
    // the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketplaceLiveConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library pick the implementation that matches this layout and
    // map its views.
    return ViewDataBinding.<ActivityMarketplaceLiveConsoleBinding>inflateInternal(inflater, R.layout.activity_marketplace_live_console, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMarketplaceLiveConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, with no parent layout parameters,
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityMarketplaceLiveConsoleBinding>inflateInternal(inflater, R.layout.activity_marketplace_live_console, null, false, component);
  }

  public static ActivityMarketplaceLiveConsoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketplaceLiveConsoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout, since the id selects
    // the implementation returned.
    return (ActivityMarketplaceLiveConsoleBinding)bind(component, view, R.layout.activity_marketplace_live_console);
  }
}
