/*
 * Declares the binding for layout_gateway_disclaimer, exposing its LinearLayout root and its title
 * and content TextViews, plus @Bindable title and message strings. The getters return the
 * protected fields, and LayoutGatewayDisclaimerBindingImpl supplies the abstract setters and
 * writes the strings into the views. The inflate and bind overloads resolve to ViewDataBinding
 * inflateInternal or bind with this layout resource. DataBindingUtil's default component is used
 * when the caller gives none.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutGatewayDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass shows this text in contentTextView, not in a view named after the message.
   */
  @Bindable
  protected String mMessage;

  @Bindable
  protected String mTitle;

  /**
   * Callers must pass the views in this parameter order; LayoutGatewayDisclaimerBindingImpl passes
   * bindings[2], [0] and [1] to match it.
   */
  protected LayoutGatewayDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, LinearLayout parentContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root at once; when false, root only
    // supplies layout parameters.
    return (LayoutGatewayDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and the caller must add it.
    return (LayoutGatewayDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gateway_disclaimer, null, false, component);
  }

  public static LayoutGatewayDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutGatewayDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of layout_gateway_disclaimer.
    return (LayoutGatewayDisclaimerBinding)bind(component, view, R.layout.layout_gateway_disclaimer);
  }
}
