/*
 * Binds the ready-order layout: an error LinearLayout, the RecyclerView that lists orders, and the
 * SwipeRefreshLayout around them. It also offers static inflate and bind factories for that
 * layout. The factories without a component argument take DataBindingUtil's default component and
 * forward to their overloads. Those overloads give R.layout.layout_ready_order to ViewDataBinding,
 * which constructs the concrete binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutReadyOrderBinding extends ViewDataBinding {
  /**
   * Exposed only as a view reference; showing or hiding it is left to callers.
   */
  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Field names use camel case, but the matching view id in the layout is
   * order_listing_recycler_view.
   */
  @NonNull
  public final RecyclerView orderListingRecyclerView;

  /**
   * As with the other fields, this reference is assigned once and cannot change after
   * construction.
   */
  @NonNull
  public final SwipeRefreshLayout readyOrderSwipeRefreshLayout;

  /**
   * The subclass passes the error container, the list, then the refresh layout, in this exact
   * order.
   */
  protected LayoutReadyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, RecyclerView orderListingRecyclerView,
      SwipeRefreshLayout readyOrderSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.orderListingRecyclerView = orderListingRecyclerView;
    this.readyOrderSwipeRefreshLayout = readyOrderSwipeRefreshLayout;
  }

  @NonNull
  public static LayoutReadyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReadyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the view
    // is added to root.
    return ViewDataBinding.<LayoutReadyOrderBinding>inflateInternal(inflater, R.layout.layout_ready_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReadyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReadyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<LayoutReadyOrderBinding>inflateInternal(inflater, R.layout.layout_ready_order, null, false, component);
  }

  public static LayoutReadyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReadyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_ready_order.
    return (LayoutReadyOrderBinding)bind(component, view, R.layout.layout_ready_order);
  }
}
