/*
 * Declares the typed binding for the layout_asset_insurance_info layout: a card, a linear
 * container and five included row bindings, all passed in once through the constructor and kept in
 * final fields. Callers get an instance through the static bind and inflate methods. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * overloads. Those pass the fixed layout id to ViewDataBinding.bind or inflateInternal and cast
 * the result to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base class for a {@link androidx.databinding.ViewDataBinding ViewDataBinding}
 * that references a {@link android.view.View View} and knows what
 * {@link androidx.databinding.ViewDataBinding ViewDataBinding}
 * declarations exist in that layout.
 *
 */
public abstract class LayoutAssetInsuranceInfoBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included row layout, not a single view, so the row's own views are
   * reached through it; the other row fields work the same way.
   */
  @NonNull
  public final LayoutAssetDetailsSingleBinding endDateLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final LayoutAssetDetailsSingleBinding insuredAmountLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding insurerLayout;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * Unlike the four details rows, this row uses the single-top layout, so its binding type
   * differs.
   */
  @NonNull
  public final LayoutAssetSingleTopBinding policyNoLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding startDateLayout;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the subclass passes
   * one per included row it watches.
   */
  protected LayoutAssetInsuranceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetDetailsSingleBinding endDateLayout, MaterialCardView headerCardView,
      LayoutAssetDetailsSingleBinding insuredAmountLayout,
      LayoutAssetDetailsSingleBinding insurerLayout, LinearLayout parentContainer,
      LayoutAssetSingleTopBinding policyNoLayout,
      LayoutAssetDetailsSingleBinding startDateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateLayout = endDateLayout;
    this.headerCardView = headerCardView;
    this.insuredAmountLayout = insuredAmountLayout;
    this.insurerLayout = insurerLayout;
    this.parentContainer = parentContainer;
    this.policyNoLayout = policyNoLayout;
    this.startDateLayout = startDateLayout;
  }

  /**
   * Wraps a view that is already inflated; that view must come from layout_asset_insurance_info,
   * because the layout id passed on is fixed.
   */
  public static LayoutAssetInsuranceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller adds
   * getRoot() to the hierarchy itself.
   */
  @NonNull
  public static LayoutAssetInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetInsuranceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetInsuranceInfoBinding)bind(component, view, R.layout.layout_asset_insurance_info);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAssetInsuranceInfoBinding)inflateInternal(inflater, R.layout.layout_asset_insurance_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutAssetInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetInsuranceInfoBinding)inflateInternal(inflater, R.layout.layout_asset_insurance_info, null, false, component);
  }
}
