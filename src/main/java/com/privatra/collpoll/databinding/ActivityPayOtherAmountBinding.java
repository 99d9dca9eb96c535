/*
 * Abstract data-binding base for the activity_pay_other_amount layout. It holds eight views and
 * six bindable variables: two nullable payment flags, the fee plan, footer and currency strings,
 * and a PayOtherAmountViewModel. The getters read the protected fields, while the setters are
 * abstract, so the subclass decides how each write marks views for refresh. The static inflate and
 * bind overloads route through the default component to ViewDataBinding.inflateInternal or bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.PayOtherAmountViewModel;

public abstract class ActivityPayOtherAmountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amountContainer;

  /**
   * Unlike the text views below, this EditText is not written by the binding pass; it is only
   * found by ID.
   */
  @NonNull
  public final EditText amountTextView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView feePlanNameTextView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final TextView prefixTextView;

  @NonNull
  public final TextView proceedTextView;

  /**
   * Boxed and nullable; the subclass unboxes a null flag to false before using it.
   */
  @Bindable
  protected Boolean mExcessPayment;

  @Bindable
  protected Boolean mPartialPayment;

  @Bindable
  protected String mFeePlan;

  @Bindable
  protected String mFooter;

  /**
   * Turns the two payment flags into the disclaimer's text and visibility.
   */
  @Bindable
  protected PayOtherAmountViewModel mViewModel;

  @Bindable
  protected String mCurrency;

  /**
   * The subclass passes the views in the order it maps them; this class only stores them.
   */
  protected ActivityPayOtherAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout amountContainer, EditText amountTextView,
      TextView disclaimerTextView, TextView feePlanNameTextView, TextView footerTextView,
      CoordinatorLayout parentContainer, TextView prefixTextView, TextView proceedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContainer = amountContainer;
    this.amountTextView = amountTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.feePlanNameTextView = feePlanNameTextView;
    this.footerTextView = footerTextView;
    this.parentContainer = parentContainer;
    this.prefixTextView = prefixTextView;
    this.proceedTextView = proceedTextView;
  }

  /**
   * Setters are abstract so the subclass can record which views depend on each variable and
   * schedule a rebind.
   */
  public abstract void setExcessPayment(@Nullable Boolean excessPayment);

  @Nullable
  public Boolean getExcessPayment() {
    return mExcessPayment;
  }

  public abstract void setPartialPayment(@Nullable Boolean partialPayment);

  @Nullable
  public Boolean getPartialPayment() {
    return mPartialPayment;
  }

  public abstract void setFeePlan(@Nullable String feePlan);

  @Nullable
  public String getFeePlan() {
    return mFeePlan;
  }

  public abstract void setFooter(@Nullable String footer);

  @Nullable
  public String getFooter() {
    return mFooter;
  }

  public abstract void setViewModel(@Nullable PayOtherAmountViewModel viewModel);

  @Nullable
  public PayOtherAmountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static ActivityPayOtherAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayOtherAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOtherAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed to this class.
    return ViewDataBinding.<ActivityPayOtherAmountBinding>inflateInternal(inflater, R.layout.activity_pay_other_amount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPayOtherAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayOtherAmountBinding>inflateInternal(inflater, R.layout.activity_pay_other_amount, null, false, component);
  }

  public static ActivityPayOtherAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOtherAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_pay_other_amount, the layout ID
    // passed here.
    return (ActivityPayOtherAmountBinding)bind(component, view, R.layout.activity_pay_other_amount);
  }
}
