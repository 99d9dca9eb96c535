/*
 * Defines the binding for the cost center list screen: a SwipeRefreshLayout root that wraps a
 * RecyclerView and an error TextView. It has no bindable variables, so callers drive the three
 * views directly through the public fields. Inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which inflate or bind
 * layout_cost_center_list through ViewDataBinding.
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

public abstract class LayoutCostCenterListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView costCenterRecyclerView;

  /**
   * This is the layout's root view, slot 0 in the implementation's bindings array.
   */
  @NonNull
  public final SwipeRefreshLayout costCenterSwipeRefreshLayout;

  @NonNull
  public final TextView errorTextView;

  protected LayoutCostCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView costCenterRecyclerView, SwipeRefreshLayout costCenterSwipeRefreshLayout,
      TextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterRecyclerView = costCenterRecyclerView;
    this.costCenterSwipeRefreshLayout = costCenterSwipeRefreshLayout;
    this.errorTextView = errorTextView;
  }

  @NonNull
  public static LayoutCostCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCostCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCostCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so no parent supplies layout params to the root.
    return ViewDataBinding.<LayoutCostCenterListBinding>inflateInternal(inflater, R.layout.layout_cost_center_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCostCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostCenterListBinding>inflateInternal(inflater, R.layout.layout_cost_center_list, root, attachToRoot, component);
  }

  public static LayoutCostCenterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostCenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding registered for this layout id on the view, then casts it to
    // this type.
    return (LayoutCostCenterListBinding)bind(component, view, R.layout.layout_cost_center_list);
  }
}
