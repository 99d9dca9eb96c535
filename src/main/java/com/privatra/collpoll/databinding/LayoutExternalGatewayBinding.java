/*
 * Declares the external gateway layout's amount text, icon image and container, along with three
 * bindable string values and factories for R.layout.layout_external_gateway. The getters read the
 * values back from mAmount, mName and mTitle, and setting them is left to a subclass through the
 * abstract setters. The constructor stores the views a subclass hands it. The inflate and bind
 * overloads without a component supply DataBindingUtil's default one before calling
 * inflateInternal or the base bind.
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
import com.privatra.collpoll.components.views.CollPollNetworkImageView;

public abstract class LayoutExternalGatewayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final CollPollNetworkImageView iconImageView;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * Bindable gives each of these a BR id that a subclass can use when it announces a change.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mName;

  @Bindable
  protected String mTitle;

  protected LayoutExternalGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, CollPollNetworkImageView iconImageView, LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.iconImageView = iconImageView;
    this.parentContainer = parentContainer;
  }

  /**
   * The getters return null until a value is set, since none of these fields has an initial value.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutExternalGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExternalGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the new tree under root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutExternalGatewayBinding>inflateInternal(inflater, R.layout.layout_external_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExternalGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExternalGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExternalGatewayBinding>inflateInternal(inflater, R.layout.layout_external_gateway, null, false, component);
  }

  public static LayoutExternalGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExternalGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExternalGatewayBinding)bind(component, view, R.layout.layout_external_gateway);
  }
}
