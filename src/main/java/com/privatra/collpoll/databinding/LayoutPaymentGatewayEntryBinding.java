/*
 * Declares the binding for the payment gateway entry layout, which exposes no views and no
 * variables. Its only use is the static factories that inflate the layout or bind to an existing
 * view from it. Overloads without a component argument pass DataBindingUtil's default component
 * on.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentGatewayEntryBinding extends ViewDataBinding {
  /**
   * No view references are taken; only the root and the field count go to the base class.
   */
  protected LayoutPaymentGatewayEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPaymentGatewayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentGatewayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payment_gateway_entry, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutPaymentGatewayEntryBinding>inflateInternal(inflater, R.layout.layout_payment_gateway_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentGatewayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentGatewayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<LayoutPaymentGatewayEntryBinding>inflateInternal(inflater, R.layout.layout_payment_gateway_entry, null, false, component);
  }

  public static LayoutPaymentGatewayEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentGatewayEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view. The cast expects a view inflated from this layout.
    return (LayoutPaymentGatewayEntryBinding)bind(component, view, R.layout.layout_payment_gateway_entry);
  }
}
