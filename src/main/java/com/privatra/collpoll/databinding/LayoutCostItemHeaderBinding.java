/*
 * Exposes the six views of the cost-item header layout and holds two bindable inputs: a
 * cost-center form and a confirmation view model. The concrete subclass uses both inputs to fill
 * the item name, quantity and amount texts. Callers create the binding with inflate or attach it
 * with bind, then set both inputs through the abstract setters. The getters only return the last
 * values stored. The static entry points work like those of the other layout bindings here and
 * differ only in the layout resource they name.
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
import com.privatra.collpoll.payments.viewmodel.CostCenterFormVM;
import com.privatra.collpoll.payments.viewmodel.CostItemConfirmationViewModel;

public abstract class LayoutCostItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountContentTextView;

  @NonNull
  public final TextView amountPrefixTextView;

  @NonNull
  public final TextView costCenterItemNameTextView;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final TextView quantityPrefixTextView;

  @NonNull
  public final TextView quantityTextView;

  /**
   * The subclass's setter stores this field and also marks the binding dirty; assigning the field
   * directly skips the rebind.
   */
  @Bindable
  protected CostCenterFormVM mCostCenterForm;

  /**
   * Supplies the formatting calls that turn the form's values into display text. While it is null,
   * the bound texts stay null.
   */
  @Bindable
  protected CostItemConfirmationViewModel mViewModel;

  /**
   * Each view argument is kept as a final field. The subclass picks each view out of the mapped
   * array by index, so this argument order must match the order it passes them.
   */
  protected LayoutCostItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountContentTextView, TextView amountPrefixTextView,
      TextView costCenterItemNameTextView, LinearLayout quantityContainer,
      TextView quantityPrefixTextView, TextView quantityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContentTextView = amountContentTextView;
    this.amountPrefixTextView = amountPrefixTextView;
    this.costCenterItemNameTextView = costCenterItemNameTextView;
    this.quantityContainer = quantityContainer;
    this.quantityPrefixTextView = quantityPrefixTextView;
    this.quantityTextView = quantityTextView;
  }

  /**
   * Implementations store the form and schedule a rebind. Null is accepted; the view model's
   * formatting calls then receive null values.
   */
  public abstract void setCostCenterForm(@Nullable CostCenterFormVM costCenterForm);

  /**
   * Null is accepted; with no view model, the name, quantity and amount views are given null text
   * on the next pass.
   */
  public abstract void setViewModel(@Nullable CostItemConfirmationViewModel viewModel);

  @Nullable
  public CostCenterFormVM getCostCenterForm() {
    return mCostCenterForm;
  }

  @Nullable
  public CostItemConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCostItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCostItemHeaderBinding>inflateInternal(inflater, R.layout.layout_cost_item_header, null, false, component);
  }

  @NonNull
  public static LayoutCostItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostItemHeaderBinding>inflateInternal(inflater, R.layout.layout_cost_item_header, root, attachToRoot, component);
  }

  public static LayoutCostItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCostItemHeaderBinding)bind(component, view, R.layout.layout_cost_item_header);
  }
}
