/*
 * Typed binding for R.layout.layout_order_header. It holds three text views for amount, cost
 * center item name and quantity, plus static inflate and bind methods. The concrete subclass
 * resolves the views once and hands them to the constructor, which keeps them in public final
 * fields. Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which pass the layout id to ViewDataBinding.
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

import com.privatra.collpoll.R;

public abstract class LayoutOrderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountContentTextView;

  @NonNull
  public final TextView costCenterItemNameTextView;

  @NonNull
  public final TextView quantityTextView;

  /**
   * Argument order matches slots 1, 2 and 3 of the subclass's bindings array.
   */
  protected LayoutOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountContentTextView, TextView costCenterItemNameTextView, TextView quantityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContentTextView = amountContentTextView;
    this.costCenterItemNameTextView = costCenterItemNameTextView;
    this.quantityTextView = quantityTextView;
  }

  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutOrderHeaderBinding>inflateInternal(inflater, R.layout.layout_order_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view for the caller to attach.
    return ViewDataBinding.<LayoutOrderHeaderBinding>inflateInternal(inflater, R.layout.layout_order_header, null, false, component);
  }

  public static LayoutOrderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (LayoutOrderHeaderBinding)bind(component, view, R.layout.layout_order_header);
  }
}
