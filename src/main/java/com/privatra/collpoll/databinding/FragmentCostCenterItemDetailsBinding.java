/*
 * Declares typed references to the nineteen views of the cost center item details layout. It also
 * declares two bindable variables, a CostCenterItemDetailsVM and a CostCenterItemsViewModel, that
 * the concrete subclass reads when it fills those views. Callers get an instance through the
 * static inflate or bind methods, which fall back to DataBindingUtil.getDefaultComponent() and the
 * R.layout.fragment_cost_center_item_details id. Data then goes in through setCostCenter and
 * setViewModel. The getters only return the stored fields; all view updates happen in the subclass
 * after a variable is set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM;
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel;

public abstract class FragmentCostCenterItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amountContainer;

  @NonNull
  public final TextView amountContentTextView;

  @NonNull
  public final TextView amountPrefixTextView;

  @NonNull
  public final EditText amountTextView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final TextView attachmentsTitleTextView;

  @NonNull
  public final TextView costCenterItemNameTextView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView minusButton;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView plusButton;

  @NonNull
  public final TextView prefixTextView;

  @NonNull
  public final TextView proceedTextView;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final ViewSwitcher quantityToAmountViewSwitcher;

  @NonNull
  public final TextView unitPriceAmountTextView;

  @NonNull
  public final LinearLayout unitPriceContainer;

  @NonNull
  public final TextView unitPricePrefixTextView;

  /**
   * Null until setCostCenter runs; the subclass treats a null item as missing data and reads no
   * fields from it rather than failing.
   */
  @Bindable
  protected CostCenterItemDetailsVM mCostCenter;

  /**
   * Supplies the helpers that turn item values into text, visibility and colour; when null, the
   * subclass skips them and the views get null text and a visibility of 0.
   */
  @Bindable
  protected CostCenterItemsViewModel mViewModel;

  /**
   * Arguments follow the alphabetical order of the field names, and many share a type, so a
   * subclass that passes two slots in the wrong order still compiles but puts views in the wrong
   * fields.
   */
  protected FragmentCostCenterItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout amountContainer, TextView amountContentTextView,
      TextView amountPrefixTextView, EditText amountTextView, LinearLayout attachmentsContainer,
      TextView attachmentsTitleTextView, TextView costCenterItemNameTextView,
      RelativeLayout headerContainer, EditText messageEditText, TextView minusButton,
      LinearLayout parentContainer, TextView plusButton, TextView prefixTextView,
      TextView proceedTextView, LinearLayout quantityContainer,
      ViewSwitcher quantityToAmountViewSwitcher, TextView unitPriceAmountTextView,
      LinearLayout unitPriceContainer, TextView unitPricePrefixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContainer = amountContainer;
    this.amountContentTextView = amountContentTextView;
    this.amountPrefixTextView = amountPrefixTextView;
    this.amountTextView = amountTextView;
    this.attachmentsContainer = attachmentsContainer;
    this.attachmentsTitleTextView = attachmentsTitleTextView;
    this.costCenterItemNameTextView = costCenterItemNameTextView;
    this.headerContainer = headerContainer;
    this.messageEditText = messageEditText;
    this.minusButton = minusButton;
    this.parentContainer = parentContainer;
    this.plusButton = plusButton;
    this.prefixTextView = prefixTextView;
    this.proceedTextView = proceedTextView;
    this.quantityContainer = quantityContainer;
    this.quantityToAmountViewSwitcher = quantityToAmountViewSwitcher;
    this.unitPriceAmountTextView = unitPriceAmountTextView;
    this.unitPriceContainer = unitPriceContainer;
    this.unitPricePrefixTextView = unitPricePrefixTextView;
  }

  /**
   * Returns the last value passed to setCostCenter, or null if none has been set.
   */
  @Nullable
  public CostCenterItemDetailsVM getCostCenter() {
    return mCostCenter;
  }

  /**
   * The subclass stores the value in mCostCenter, sets a dirty bit and requests a rebind, so the
   * views change only later, when the bindings execute.
   */
  public abstract void setCostCenter(@Nullable CostCenterItemDetailsVM costCenter);

  /**
   * Returns the last value passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public CostCenterItemsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Works like setCostCenter but sets a different dirty bit, which in the subclass refreshes fewer
   * views.
   */
  public abstract void setViewModel(@Nullable CostCenterItemsViewModel viewModel);

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static FragmentCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, always with the same layout id, so
    // the fields always refer to views of that layout.
    return ViewDataBinding.<FragmentCostCenterItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_cost_center_item_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCostCenterItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentCostCenterItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_cost_center_item_details, null, false, component);
  }

  public static FragmentCostCenterItemDetailsBinding bind(@NonNull View view) {
    // Uses the default component, the same as the short inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCostCenterItemDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from
    // R.layout.fragment_cost_center_item_details.
    return (FragmentCostCenterItemDetailsBinding)bind(component, view, R.layout.fragment_cost_center_item_details);
  }
}
