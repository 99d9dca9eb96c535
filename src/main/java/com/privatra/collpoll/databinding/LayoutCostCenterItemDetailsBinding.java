/*
 * Defines the binding contract for a cost center item details card. It exposes the name, header,
 * unit price prefix, amount and container views. It also holds two bindable variables: a
 * CostCenterItemDetailsVM that supplies the row's data, and a CostCenterItemsViewModel that turns
 * that data into display values. The setters are abstract and implemented in the subclass, which
 * renders from both variables together. Inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * layout_cost_center_item_details.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM;
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel;

public abstract class LayoutCostCenterItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView costCenterItemNameTextView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView unitPriceAmountTextView;

  @NonNull
  public final LinearLayout unitPriceContainer;

  @NonNull
  public final TextView unitPricePrefixTextView;

  /**
   * Source of the row's name, amount per unit and currency. While it is null, each of these reads
   * as null.
   */
  @Bindable
  protected CostCenterItemDetailsVM mCostCenter;

  /**
   * Computes the price text and the price container's visibility from the cost center's values.
   * The price row cannot be formatted without it.
   */
  @Bindable
  protected CostCenterItemsViewModel mViewModel;

  protected LayoutCostCenterItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView costCenterItemNameTextView, RelativeLayout headerContainer,
      TextView unitPriceAmountTextView, LinearLayout unitPriceContainer,
      TextView unitPricePrefixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterItemNameTextView = costCenterItemNameTextView;
    this.headerContainer = headerContainer;
    this.unitPriceAmountTextView = unitPriceAmountTextView;
    this.unitPriceContainer = unitPriceContainer;
    this.unitPricePrefixTextView = unitPricePrefixTextView;
  }

  /**
   * The implementation marks only the cost center as dirty and schedules a rebind.
   */
  public abstract void setCostCenter(@Nullable CostCenterItemDetailsVM costCenter);

  @Nullable
  public CostCenterItemDetailsVM getCostCenter() {
    return mCostCenter;
  }

  /**
   * The implementation marks only the view model as dirty, so the next pass recomputes the price
   * row but leaves the name alone.
   */
  public abstract void setViewModel(@Nullable CostCenterItemsViewModel viewModel);

  @Nullable
  public CostCenterItemsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutCostCenterItemDetailsBinding>inflateInternal(inflater, R.layout.layout_cost_center_item_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostCenterItemDetailsBinding>inflateInternal(inflater, R.layout.layout_cost_center_item_details, root, attachToRoot, component);
  }

  public static LayoutCostCenterItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostCenterItemDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding registered for this layout id on the view, then casts it to
    // this type.
    return (LayoutCostCenterItemDetailsBinding)bind(component, view, R.layout.layout_cost_center_item_details);
  }
}
