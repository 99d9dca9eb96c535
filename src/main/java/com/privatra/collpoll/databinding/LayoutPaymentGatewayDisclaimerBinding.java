/*
 * Declares the binding for the payment gateway disclaimer layout, exposing its single TextView and
 * static factories that inflate the layout or bind to an already inflated view. No bindable
 * variables are declared, so the text is set through contentTextView directly. Each public factory
 * without a component argument fills in DataBindingUtil's default component and defers to a
 * deprecated overload.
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

public abstract class LayoutPaymentGatewayDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  /**
   * Receives the TextView already found in the inflated hierarchy.
   */
  protected LayoutPaymentGatewayDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
  }

  @NonNull
  public static LayoutPaymentGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payment_gateway_disclaimer. When attachToRoot is true, the result is already
    // added to root.
    return ViewDataBinding.<LayoutPaymentGatewayDisclaimerBinding>inflateInternal(inflater, R.layout.layout_payment_gateway_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<LayoutPaymentGatewayDisclaimerBinding>inflateInternal(inflater, R.layout.layout_payment_gateway_disclaimer, null, false, component);
  }

  public static LayoutPaymentGatewayDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentGatewayDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The view must come from this layout for the
    // cast to succeed.
    return (LayoutPaymentGatewayDisclaimerBinding)bind(component, view, R.layout.layout_payment_gateway_disclaimer);
  }
}
