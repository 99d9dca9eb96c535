/*
 * Declares the typed face of the financial item header layout: two view fields, the amount text
 * and the cost-center container, plus amount and cost-center string values. Getters return the
 * stored strings; setters are abstract, so the implementation decides how a new value reaches the
 * views. inflate and bind build or adopt the layout_financial_item_header views through
 * ViewDataBinding and return the binding cast to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutFinancialItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final RelativeLayout costCenterItemContainer;

  /**
   * Both values start null and are written only by the implementation's setters; the getters
   * return whatever was last stored.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mCostCenter;

  /**
   * The two views arrive already resolved, so the final fields are set once and never looked up
   * again.
   */
  protected LayoutFinancialItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTextView, RelativeLayout costCenterItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.costCenterItemContainer = costCenterItemContainer;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  public abstract void setCostCenter(@Nullable String costCenter);

  @Nullable
  public String getCostCenter() {
    return mCostCenter;
  }

  @NonNull
  public static LayoutFinancialItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFinancialItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default one, so every inflate path ends
    // in inflateInternal with the header layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFinancialItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFinancialItemHeaderBinding>inflateInternal(inflater, R.layout.layout_financial_item_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFinancialItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFinancialItemHeaderBinding>inflateInternal(inflater, R.layout.layout_financial_item_header, null, false, component);
  }

  public static LayoutFinancialItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFinancialItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result, which is built for the header layout id, to this type.
    return (LayoutFinancialItemHeaderBinding)bind(component, view, R.layout.layout_financial_item_header);
  }
}
