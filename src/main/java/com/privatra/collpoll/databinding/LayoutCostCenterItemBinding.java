/*
 * Defines the data-binding contract for a cost center list item. It exposes the container and
 * proceed-indicator views and holds one bindable CostCenterVM variable, whose setter a subclass
 * implements to push values into the views. The inflate and bind overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand layout_cost_center_item to ViewDataBinding's inflateInternal or bind.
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
import com.privatra.collpoll.payments.viewmodel.CostCenterVM;

public abstract class LayoutCostCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout costCenterItemContainer;

  @NonNull
  public final ImageView proceedIndicatorImageView;

  /**
   * Set only through setCostCenter; getCostCenter returns it unchanged, and it is null until a
   * value is set.
   */
  @Bindable
  protected CostCenterVM mCostCenter;

  protected LayoutCostCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout costCenterItemContainer, ImageView proceedIndicatorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCenterItemContainer = costCenterItemContainer;
    this.proceedIndicatorImageView = proceedIndicatorImageView;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; the views update
   * later, not inside this call.
   */
  public abstract void setCostCenter(@Nullable CostCenterVM costCenter);

  @Nullable
  public CostCenterVM getCostCenter() {
    return mCostCenter;
  }

  @NonNull
  public static LayoutCostCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCostCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCostCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutCostCenterItemBinding>inflateInternal(inflater, R.layout.layout_cost_center_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCostCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostCenterItemBinding>inflateInternal(inflater, R.layout.layout_cost_center_item, root, attachToRoot, component);
  }

  public static LayoutCostCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding registered for this layout id on the view, then casts it to
    // this type.
    return (LayoutCostCenterItemBinding)bind(component, view, R.layout.layout_cost_center_item);
  }
}
