/*
 * Holds the single TextView of the gateway banner layout; the layout has no bindable variables.
 * Every inflate and bind overload ends in ViewDataBinding with the layout_gateway_banner resource,
 * and the short overloads only add DataBindingUtil's default component.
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

public abstract class LayoutGatewayBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView gatewayBannerTextView;

  /**
   * The local field count is passed straight to ViewDataBinding, and the text view is stored once
   * here.
   */
  protected LayoutGatewayBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gatewayBannerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gatewayBannerTextView = gatewayBannerTextView;
  }

  /**
   * With a root and attachToRoot false, the root supplies layout params but the banner is not
   * added to it.
   */
  @NonNull
  public static LayoutGatewayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGatewayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from the banner layout rather than inflating a new one.
   */
  public static LayoutGatewayBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGatewayBannerBinding>inflateInternal(inflater, R.layout.layout_gateway_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGatewayBannerBinding>inflateInternal(inflater, R.layout.layout_gateway_banner, null, false, component);
  }

  @Deprecated
  public static LayoutGatewayBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_gateway_banner.
    return (LayoutGatewayBannerBinding)bind(component, view, R.layout.layout_gateway_banner);
  }
}
