/*
 * Declares the typed face of the financial item layout: fifteen public view fields for code to
 * read, and five string values (amount, cost center, due, paid, penalty) that code sets to fill
 * the item. Getters return the stored fields, while setters are abstract, so a subclass decides
 * how a new value reaches the views. The static inflate and bind methods create the views or adopt
 * existing ones through ViewDataBinding and DataBindingUtil, and return the result cast to this
 * type. The overloads without a component use the default one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so callers obtain an instance through inflate or bind rather than by construction.
 */
public abstract class LayoutFinancialItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amountContainer;

  @NonNull
  public final TextView amountPrefixTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final LinearLayout bifurcationContainer;

  @NonNull
  public final LinearLayout bifurcationPrefixContainer;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView dueAmountPrefixTextView;

  @NonNull
  public final TextView dueAmountTextView;

  @NonNull
  public final TextView dueDateTextView;

  @NonNull
  public final MaterialCardView financialItemContainer;

  @NonNull
  public final TextView paidAmountTextView;

  @NonNull
  public final TextView paidPrefixAmountTextView;

  @NonNull
  public final TextView penaltyPrefixTextView;

  @NonNull
  public final TextView penaltyTextView;

  @NonNull
  public final ImageView selectionIndicatorImageView;

  /**
   * Backing value for the amount; like the four fields after it, it stays null until its setter
   * runs, and its getter returns it as last stored.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mCostCenter;

  @Bindable
  protected String mDue;

  @Bindable
  protected String mPaid;

  @Bindable
  protected String mPenalty;

  /**
   * Takes every view already resolved and stores it once, so the final fields need no lookup
   * later; _localFieldCount passes to ViewDataBinding unchanged.
   */
  protected LayoutFinancialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amountContainer, TextView amountPrefixTextView, TextView amountTextView,
      LinearLayout bifurcationContainer, LinearLayout bifurcationPrefixContainer,
      TextView categoryTextView, TextView dueAmountPrefixTextView, TextView dueAmountTextView,
      TextView dueDateTextView, MaterialCardView financialItemContainer,
      TextView paidAmountTextView, TextView paidPrefixAmountTextView,
      TextView penaltyPrefixTextView, TextView penaltyTextView,
      ImageView selectionIndicatorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContainer = amountContainer;
    this.amountPrefixTextView = amountPrefixTextView;
    this.amountTextView = amountTextView;
    this.bifurcationContainer = bifurcationContainer;
    this.bifurcationPrefixContainer = bifurcationPrefixContainer;
    this.categoryTextView = categoryTextView;
    this.dueAmountPrefixTextView = dueAmountPrefixTextView;
    this.dueAmountTextView = dueAmountTextView;
    this.dueDateTextView = dueDateTextView;
    this.financialItemContainer = financialItemContainer;
    this.paidAmountTextView = paidAmountTextView;
    this.paidPrefixAmountTextView = paidPrefixAmountTextView;
    this.penaltyPrefixTextView = penaltyPrefixTextView;
    this.penaltyTextView = penaltyTextView;
    this.selectionIndicatorImageView = selectionIndicatorImageView;
  }

  /**
   * Each setter is abstract so the implementation can store the value and also mark it for the
   * next rebind, which a bare field write would skip.
   */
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

  public abstract void setDue(@Nullable String due);

  @Nullable
  public String getDue() {
    return mDue;
  }

  public abstract void setPaid(@Nullable String paid);

  @Nullable
  public String getPaid() {
    return mPaid;
  }

  public abstract void setPenalty(@Nullable String penalty);

  @Nullable
  public String getPenalty() {
    return mPenalty;
  }

  @NonNull
  public static LayoutFinancialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component, so all four
    // inflate paths end in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_financial_item under root, attaching only when attachToRoot
    // is true, and returns the binding DataBindingUtil builds for it.
    return ViewDataBinding.<LayoutFinancialItemBinding>inflateInternal(inflater, R.layout.layout_financial_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutFinancialItemBinding>inflateInternal(inflater, R.layout.layout_financial_item, null, false, component);
  }

  public static LayoutFinancialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFinancialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type; bind uses the layout id to choose which
    // binding to build.
    return (LayoutFinancialItemBinding)bind(component, view, R.layout.layout_financial_item);
  }
}
