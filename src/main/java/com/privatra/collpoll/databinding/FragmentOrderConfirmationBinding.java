/*
 * Declares the data-binding contract for an order confirmation layout: three view references and
 * one bindable amount string. The concrete subclass supplies setAmount and pushes the value into
 * the views. Every inflate and bind overload funnels into ViewDataBinding with this layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

import com.privatra.collpoll.R;

public abstract class FragmentOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView disclaimerRecyclerView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView placeOrderTextView;

  @Bindable
  protected String mAmount;

  protected FragmentOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView disclaimerRecyclerView, TextView errorTextView,
      TextView placeOrderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerRecyclerView = disclaimerRecyclerView;
    this.errorTextView = errorTextView;
    this.placeOrderTextView = placeOrderTextView;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching views directly.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the default component; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it; the cast
    // to this type is implicit through the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_confirmation, null, false, component);
  }

  public static FragmentOrderConfirmationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_order_confirmation layout, since the
    // layout id is what selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderConfirmationBinding)bind(component, view, R.layout.fragment_order_confirmation);
  }
}
