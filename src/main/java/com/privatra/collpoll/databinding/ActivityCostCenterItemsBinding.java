/*
 * Declares the typed binding for the cost center items layout, exposing a single FrameLayout as
 * parentContainer. The static bind and inflate overloads resolve the layout resource and cast the
 * base class result. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityCostCenterItemsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentContainer;

  /**
   * parentContainer is assigned once from the view the implementing class resolves.
   */
  protected ActivityCostCenterItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityCostCenterItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCostCenterItemsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base bind pick the matching binding class; view must come from this
    // layout for the cast to hold.
    return (ActivityCostCenterItemsBinding)bind(bindingComponent, view, R.layout.activity_cost_center_items);
  }

  @Deprecated
  @NonNull
  public static ActivityCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the inflated binding directly as this type, with no explicit cast.
    return inflateInternal(inflater, R.layout.activity_cost_center_items, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCostCenterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent; the caller attaches the root view.
    return (ActivityCostCenterItemsBinding)inflateInternal(inflater, R.layout.activity_cost_center_items, null, false, bindingComponent);
  }
}
