/*
 * Abstract data-binding class for activity_payment_order_confirmation that holds the error text,
 * the gateways list, the swipe-refresh container, the place-order text and a bindable amount
 * string. The subclass implements setAmount so that assigning an amount marks the binding dirty.
 * On the next executeBindings, the string is copied into placeOrderTextView. All inflate and bind
 * overloads route to ViewDataBinding with this layout id, defaulting the component from
 * DataBindingUtil.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityPaymentOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView gatewaysRecyclerView;

  @NonNull
  public final SwipeRefreshLayout gatewaysSwipeRefreshLayout;

  @NonNull
  public final TextView placeOrderTextView;

  /**
   * The Bindable annotation gives this property the id that setAmount reports through
   * notifyPropertyChanged; it is written through setAmount.
   */
  @Bindable
  protected String mAmount;

  protected ActivityPaymentOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorTextView, RecyclerView gatewaysRecyclerView,
      SwipeRefreshLayout gatewaysSwipeRefreshLayout, TextView placeOrderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.gatewaysRecyclerView = gatewaysRecyclerView;
    this.gatewaysSwipeRefreshLayout = gatewaysSwipeRefreshLayout;
    this.placeOrderTextView = placeOrderTextView;
  }

  /**
   * Implemented by the subclass, which also flags the binding dirty; assigning mAmount directly
   * would skip that and leave the shown text unchanged.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    // Returns the last value given to setAmount, or null until one is set.
    return mAmount;
  }

  @NonNull
  public static ActivityPaymentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is not attached anywhere.
    return (ActivityPaymentOrderConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_order_confirmation, null, false, component);
  }

  @NonNull
  public static ActivityPaymentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPaymentOrderConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_order_confirmation, root, attachToRoot, component);
  }

  public static ActivityPaymentOrderConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (ActivityPaymentOrderConfirmationBinding)bind(component, view, R.layout.activity_payment_order_confirmation);
  }
}
