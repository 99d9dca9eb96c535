/*
 * Gives typed access to six views of the layout_admin_history layout, plus the static calls that
 * create that access. Each inflate overload ends in inflateInternal with this layout id, and the
 * default binding component is filled in when the caller gives none. Each bind overload ends in
 * the base bind with the same id. The concrete subclass finds the views in the inflated tree and
 * passes them to the protected constructor, which stores them in final fields that never change
 * afterwards.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class LayoutAdminHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TabLayout marketplaceOrdersTabs;

  @NonNull
  public final FrameLayout orderCategoriesFrameLayout;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Receives views already found in the inflated tree and passes the local field count to the base
   * class. Each view is stored exactly once.
   */
  protected LayoutAdminHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout errorContainer, ImageView errorImageView, LinearLayout headerContainer,
      TabLayout marketplaceOrdersTabs, FrameLayout orderCategoriesFrameLayout,
      RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.headerContainer = headerContainer;
    this.marketplaceOrdersTabs = marketplaceOrdersTabs;
    this.orderCategoriesFrameLayout = orderCategoriesFrameLayout;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutAdminHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdminHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent at once. With false, the
    // parent only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdminHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminHistoryBinding>inflateInternal(inflater, R.layout.layout_admin_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAdminHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminHistoryBinding>inflateInternal(inflater, R.layout.layout_admin_history, null, false, component);
  }

  public static LayoutAdminHistoryBinding bind(@NonNull View view) {
    // The view is looked up against layout_admin_history, so it should be the root of a tree
    // inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdminHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and this cast narrows it to the admin history type.
    return (LayoutAdminHistoryBinding)bind(component, view, R.layout.layout_admin_history);
  }
}
