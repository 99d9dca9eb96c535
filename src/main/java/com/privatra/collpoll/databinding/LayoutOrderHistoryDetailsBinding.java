/*
 * Typed binding for R.layout.layout_order_history_details. It exposes a RecyclerView for history
 * items and a SwipeRefreshLayout, with static inflate and bind methods. The concrete subclass
 * resolves both views once and passes them to the constructor, which stores them in public final
 * fields. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutOrderHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyItemsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass supplies the RecyclerView from bindings slot 1 and the SwipeRefreshLayout from
   * slot 2.
   */
  protected LayoutOrderHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyItemsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyItemsRecyclerView = historyItemsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static LayoutOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutOrderHistoryDetailsBinding>inflateInternal(inflater, R.layout.layout_order_history_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view for the caller to attach.
    return ViewDataBinding.<LayoutOrderHistoryDetailsBinding>inflateInternal(inflater, R.layout.layout_order_history_details, null, false, component);
  }

  public static LayoutOrderHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderHistoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (LayoutOrderHistoryDetailsBinding)bind(component, view, R.layout.layout_order_history_details);
  }
}
