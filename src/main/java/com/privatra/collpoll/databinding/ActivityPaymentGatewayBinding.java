/*
 * Abstract data-binding class for activity_payment_gateway that holds the progress bar and the web
 * view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind with it. Overloads without a component argument
 * supply DataBindingUtil's default component. Each result is cast back to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class ActivityPaymentGatewayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CollPollWebView paymentGatewayWebView;

  protected ActivityPaymentGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgressBar, CollPollWebView paymentGatewayWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.paymentGatewayWebView = paymentGatewayWebView;
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must attach it, for example with setContentView.
    return (ActivityPaymentGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_gateway, null, false, component);
  }

  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root must be non-null, since inflation adds the new view to it;
    // with false, a non-null root only shapes the layout params.
    return (ActivityPaymentGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_gateway, root, attachToRoot, component);
  }

  public static ActivityPaymentGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the view must be the root
    // of activity_payment_gateway for this cast to hold.
    return (ActivityPaymentGatewayBinding)bind(component, view, R.layout.activity_payment_gateway);
  }
}
