/*
 * Declares the binding for the non-financial item layout. It exposes the item container and the
 * indicator image, and it holds a bindable cost-center string that a subclass sets and turns into
 * screen text. The static inflate and bind methods either inflate the layout or wrap an existing
 * view, and they return the concrete subclass as this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutNonFinancialItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout financialItemContainer;

  @NonNull
  public final ImageView nonFinancialIndicatorImageView;

  @Bindable
  protected String mCostCenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight to the base class.
   */
  protected LayoutNonFinancialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout financialItemContainer, ImageView nonFinancialIndicatorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.financialItemContainer = financialItemContainer;
    this.nonFinancialIndicatorImageView = nonFinancialIndicatorImageView;
  }

  /**
   * The subclass must store the value, mark it dirty and request a rebind so the text view
   * updates.
   */
  public abstract void setCostCenter(@Nullable String costCenter);

  @Nullable
  public String getCostCenter() {
    return mCostCenter;
  }

  @NonNull
  public static LayoutNonFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNonFinancialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNonFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the inflated root is never attached to one.
    return (LayoutNonFinancialItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_non_financial_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNonFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by its resource id and casts the binding that the library creates for
    // it.
    return (LayoutNonFinancialItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_non_financial_item, root, attachToRoot, component);
  }

  public static LayoutNonFinancialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNonFinancialItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, checked against the layout id given
    // here.
    return (LayoutNonFinancialItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_non_financial_item);
  }
}
