/*
 * Binding for the due-item row exposes its amount text, cost-center container and proceed
 * indicator, and holds two nullable strings, amount and cost center, that the concrete subclass
 * writes into the views. Callers get an instance from an inflate overload, which inflates
 * R.layout.layout_user_due_item, or from bind, which attaches to a view already inflated from that
 * layout. Every overload ends in ViewDataBinding and uses the default binding component unless a
 * component is passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutUserDueItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final RelativeLayout costCenterItemContainer;

  @NonNull
  public final ImageView proceedIndicatorImageView;

  /**
   * getAmount reads this field back, and only the subclass setter writes it, so a new value
   * reaches the view only after the next binding pass.
   */
  @Bindable
  protected String mAmount;

  @Bindable
  protected String mCostCenter;

  protected LayoutUserDueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, RelativeLayout costCenterItemContainer,
      ImageView proceedIndicatorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.costCenterItemContainer = costCenterItemContainer;
    this.proceedIndicatorImageView = proceedIndicatorImageView;
  }

  /**
   * The subclass implements this and also marks the amount as changed and schedules a rebind.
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

  @NonNull
  public static LayoutUserDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<LayoutUserDueItemBinding>inflateInternal(inflater, R.layout.layout_user_due_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserDueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserDueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<LayoutUserDueItemBinding>inflateInternal(inflater, R.layout.layout_user_due_item, null, false, component);
  }

  public static LayoutUserDueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserDueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_user_due_item inflation, because the result is cast to
    // this type.
    return (LayoutUserDueItemBinding)bind(component, view, R.layout.layout_user_due_item);
  }
}
