/*
 * Typed binding for R.layout.layout_order_history_list, with static inflate and bind methods. It
 * exposes an error container LinearLayout, a RecyclerView for history items and a
 * SwipeRefreshLayout. The constructor stores the three views in public final fields so callers
 * reach them without findViewById. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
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

public abstract class LayoutOrderHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView historyItemsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout orderHistorySwipeRefreshLayout;

  /**
   * A subclass supplies the three views in this order, along with the local field count reserved
   * for observables.
   */
  protected LayoutOrderHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, RecyclerView historyItemsRecyclerView,
      SwipeRefreshLayout orderHistorySwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.historyItemsRecyclerView = historyItemsRecyclerView;
    this.orderHistorySwipeRefreshLayout = orderHistorySwipeRefreshLayout;
  }

  @NonNull
  public static LayoutOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutOrderHistoryListBinding>inflateInternal(inflater, R.layout.layout_order_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view for the caller to attach.
    return ViewDataBinding.<LayoutOrderHistoryListBinding>inflateInternal(inflater, R.layout.layout_order_history_list, null, false, component);
  }

  public static LayoutOrderHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (LayoutOrderHistoryListBinding)bind(component, view, R.layout.layout_order_history_list);
  }
}
