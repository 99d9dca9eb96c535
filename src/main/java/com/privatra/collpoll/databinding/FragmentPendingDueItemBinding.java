/*
 * Declares the data-binding contract for a pending-due item layout: its child views, four bindable
 * String values and the ways to obtain an instance. The static inflate and bind methods hand off
 * to the data-binding library, which builds the concrete subclass for this layout. That subclass
 * implements the abstract setters and writes the values into the views. Getters only read the
 * stored fields, so they return the last value set, or null before any setter call.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentPendingDueItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final RelativeLayout costCenterItemContainer;

  @NonNull
  public final CardView headerCardView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView payPartialTextView;

  @NonNull
  public final TextView payTotalTextView;

  @NonNull
  public final RecyclerView pendingDuesRecyclerView;

  @Bindable
  protected String mAmount;

  @Bindable
  protected String mCostCenter;

  @Bindable
  protected String mPartial;

  @Bindable
  protected String mTotalAmount;

  /**
   * _localFieldCount tells the base class how many observable objects it tracks, and the concrete
   * subclass passes 0. The view fields are final, so which view each refers to is fixed here.
   */
  protected FragmentPendingDueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, TextView amountTextView, RelativeLayout costCenterItemContainer,
      CardView headerCardView, RelativeLayout parentContainer, TextView payPartialTextView,
      TextView payTotalTextView, RecyclerView pendingDuesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.amountTextView = amountTextView;
    this.costCenterItemContainer = costCenterItemContainer;
    this.headerCardView = headerCardView;
    this.parentContainer = parentContainer;
    this.payPartialTextView = payPartialTextView;
    this.payTotalTextView = payTotalTextView;
    this.pendingDuesRecyclerView = pendingDuesRecyclerView;
  }

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the text
   * changes on the next binding pass, not at once.
   */
  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getCostCenter() {
    return mCostCenter;
  }

  public abstract void setCostCenter(@Nullable String costCenter);

  @Nullable
  public String getPartial() {
    return mPartial;
  }

  public abstract void setPartial(@Nullable String partial);

  @Nullable
  public String getTotalAmount() {
    return mTotalAmount;
  }

  public abstract void setTotalAmount(@Nullable String totalAmount);

  @NonNull
  public static FragmentPendingDueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout parameters from XML have no parent to
    // resolve against.
    return ViewDataBinding.<FragmentPendingDueItemBinding>inflateInternal(inflater, R.layout.fragment_pending_due_item, null, false, component);
  }

  @NonNull
  public static FragmentPendingDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the library, which does the attach itself rather than adding
    // the view by hand.
    return ViewDataBinding.<FragmentPendingDueItemBinding>inflateInternal(inflater, R.layout.fragment_pending_due_item, parent, attachToParent, component);
  }

  public static FragmentPendingDueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingDueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast narrows the
    // result to this type.
    return (FragmentPendingDueItemBinding)bind(component, view, R.layout.fragment_pending_due_item);
  }
}
