/*
 * Typed binding for R.layout.layout_order_history_item, with static inflate and bind methods. It
 * holds seven views: six text views for amount, id, status, time, shop name and item count, plus
 * an ImageView for order status. The concrete subclass resolves the views once and passes them to
 * the constructor, which stores each in a public final field so callers reach them without
 * findViewById. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutOrderHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderAmountTextView;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final ImageView orderStatusImageView;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final TextView shopNameTextView;

  @NonNull
  public final TextView totalItemsTextView;

  /**
   * Parameter order matches bindings slots 1 to 7 in the subclass, with the ImageView third.
   */
  protected LayoutOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderAmountTextView, TextView orderIdTextView, ImageView orderStatusImageView,
      TextView orderStatusTextView, TextView orderTimeTextView, TextView shopNameTextView,
      TextView totalItemsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderAmountTextView = orderAmountTextView;
    this.orderIdTextView = orderIdTextView;
    this.orderStatusImageView = orderStatusImageView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.shopNameTextView = shopNameTextView;
    this.totalItemsTextView = totalItemsTextView;
  }

  @NonNull
  public static LayoutOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutOrderHistoryItemBinding>inflateInternal(inflater, R.layout.layout_order_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view for the caller to attach.
    return ViewDataBinding.<LayoutOrderHistoryItemBinding>inflateInternal(inflater, R.layout.layout_order_history_item, null, false, component);
  }

  public static LayoutOrderHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (LayoutOrderHistoryItemBinding)bind(component, view, R.layout.layout_order_history_item);
  }
}
