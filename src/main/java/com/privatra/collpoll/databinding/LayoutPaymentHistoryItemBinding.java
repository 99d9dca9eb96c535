/*
 * Gives typed access to the payment history item layout's container LinearLayout and status
 * TextView. It also holds two bindable variables: a PaymentDetailsVM and a
 * PaymentHistoryViewModel. A subclass implements the setters. The getters return the stored
 * fields, which stay null until set. The static factories inflate or bind
 * layout_payment_history_item, passing the default binding component when none is given.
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
import com.privatra.collpoll.payments.viewmodel.PaymentDetailsVM;
import com.privatra.collpoll.payments.viewmodel.PaymentHistoryViewModel;

public abstract class LayoutPaymentHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout costCenterItemContainer;

  @NonNull
  public final TextView paymentStatusTextView;

  @Bindable
  protected PaymentDetailsVM mPaymentDetails;

  /**
   * Nullable view model shared by the item; written only through setViewModel.
   */
  @Bindable
  protected PaymentHistoryViewModel mViewModel;

  protected LayoutPaymentHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costCenterItemContainer, TextView paymentStatusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterItemContainer = costCenterItemContainer;
    this.paymentStatusTextView = paymentStatusTextView;
  }

  /**
   * The implementation is expected to store the value and schedule a rebind; null is an allowed
   * argument.
   */
  public abstract void setPaymentDetails(@Nullable PaymentDetailsVM paymentDetails);

  @Nullable
  public PaymentDetailsVM getPaymentDetails() {
    // Returns the stored reference as last set, or null before any call to the setter.
    return mPaymentDetails;
  }

  public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);

  @Nullable
  public PaymentHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPaymentHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentHistoryItemBinding>inflateInternal(inflater, R.layout.layout_payment_history_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's layout parameters come from the list that later
    // holds it.
    return ViewDataBinding.<LayoutPaymentHistoryItemBinding>inflateInternal(inflater, R.layout.layout_payment_history_item, null, false, component);
  }

  @Deprecated
  public static LayoutPaymentHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_payment_history_item.
    return (LayoutPaymentHistoryItemBinding)bind(component, view, R.layout.layout_payment_history_item);
  }
}
