/*
 * Gives typed access to six views of the layout_admin_orders layout, plus the static calls that
 * create that access. The inflate overloads all end in inflateInternal with this layout id, and
 * the default binding component is substituted when none is given. The bind overloads end in the
 * base bind with the same id. The concrete subclass finds the views and passes them to the
 * protected constructor, which stores each one once in a final field.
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

public abstract class LayoutAdminOrdersBinding extends ViewDataBinding {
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
   * Receives the views already found by the subclass and passes the local field count to the base
   * class. The fields stay fixed after this point.
   */
  protected LayoutAdminOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LayoutAdminOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdminOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root joins the parent immediately. With false, the parent only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdminOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminOrdersBinding>inflateInternal(inflater, R.layout.layout_admin_orders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAdminOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminOrdersBinding>inflateInternal(inflater, R.layout.layout_admin_orders, null, false, component);
  }

  public static LayoutAdminOrdersBinding bind(@NonNull View view) {
    // The lookup uses layout_admin_orders, so the view should be the root of a tree inflated from
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdminOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base bind to the admin orders type.
    return (LayoutAdminOrdersBinding)bind(component, view, R.layout.layout_admin_orders);
  }
}
