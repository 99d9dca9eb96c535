/*
 * Holds typed references to the RecyclerView, SwipeRefreshLayout and error TextView of the cost
 * center items layout and offers static inflate and bind entry points for
 * R.layout.fragment_cost_center_items. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or the inherited bind. The class declares no bindable variables,
 * so a binding of this type only gives access to views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentCostCenterItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView costCenterItemsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout costCenterItemsSwipeRefreshLayout;

  @NonNull
  public final TextView errorTextView;

  /**
   * Views are assigned once and never replaced, so references that callers keep stay valid for the
   * binding's whole life.
   */
  protected FragmentCostCenterItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView costCenterItemsRecyclerView,
      SwipeRefreshLayout costCenterItemsSwipeRefreshLayout, TextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterItemsRecyclerView = costCenterItemsRecyclerView;
    this.costCenterItemsSwipeRefreshLayout = costCenterItemsSwipeRefreshLayout;
    this.errorTextView = errorTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view to a parent.
   */
  @NonNull
  public static FragmentCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, always with the same layout id, so
    // the three fields always refer to that layout's views.
    return ViewDataBinding.<FragmentCostCenterItemsBinding>inflateInternal(inflater, R.layout.fragment_cost_center_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the view detached, with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<FragmentCostCenterItemsBinding>inflateInternal(inflater, R.layout.fragment_cost_center_items, null, false, component);
  }

  public static FragmentCostCenterItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCostCenterItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // R.layout.fragment_cost_center_items.
    return (FragmentCostCenterItemsBinding)bind(component, view, R.layout.fragment_cost_center_items);
  }
}
