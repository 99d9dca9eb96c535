/*
 * Exposes the purchase info layout: a header card, its inner LinearLayout and seven included rows,
 * each held as its own binding object instead of as a bare view. Six rows share the
 * LayoutAssetDetailsSingleBinding type, and the vendor name row uses LayoutAssetSingleTopBinding,
 * so each row's views and variables are reached through these references. No bindable variables
 * are declared here, so all row content is set through the included bindings. The static inflate
 * and bind overloads all end in ViewDataBinding with the layout_asset_purchase_info resource, and
 * those without a component use DataBindingUtil's default one.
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

public abstract class LayoutAssetPurchaseInfoBinding extends ViewDataBinding {
  /**
   * Included row bindings like this one stay non-null once the subclass has bound every include.
   */
  @NonNull
  public final LayoutAssetDetailsSingleBinding collectedByLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LayoutAssetDetailsSingleBinding purchaseAmountLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding purchaseDateLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding purchaseIdLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding receiptLayout;

  @NonNull
  public final LayoutAssetSingleTopBinding vendorNameLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding verifiedByLayout;

  /**
   * Stores the card, its container and the seven row bindings that the subclass found by their
   * slots in the bindings array; the local field count is passed on so the parent can watch each
   * row for changes.
   */
  protected LayoutAssetPurchaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAssetDetailsSingleBinding collectedByLayout,
      MaterialCardView headerCardView, LinearLayout parentContainer,
      LayoutAssetDetailsSingleBinding purchaseAmountLayout,
      LayoutAssetDetailsSingleBinding purchaseDateLayout,
      LayoutAssetDetailsSingleBinding purchaseIdLayout,
      LayoutAssetDetailsSingleBinding receiptLayout, LayoutAssetSingleTopBinding vendorNameLayout,
      LayoutAssetDetailsSingleBinding verifiedByLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectedByLayout = collectedByLayout;
    this.headerCardView = headerCardView;
    this.parentContainer = parentContainer;
    this.purchaseAmountLayout = purchaseAmountLayout;
    this.purchaseDateLayout = purchaseDateLayout;
    this.purchaseIdLayout = purchaseIdLayout;
    this.receiptLayout = receiptLayout;
    this.vendorNameLayout = vendorNameLayout;
    this.verifiedByLayout = verifiedByLayout;
  }

  @NonNull
  public static LayoutAssetPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and leaves the result
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated card is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate path reaches this call or the two-argument one, so both share the same
    // layout resource.
    return ViewDataBinding.<LayoutAssetPurchaseInfoBinding>inflateInternal(inflater, R.layout.layout_asset_purchase_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetPurchaseInfoBinding>inflateInternal(inflater, R.layout.layout_asset_purchase_info, null, false, component);
  }

  public static LayoutAssetPurchaseInfoBinding bind(@NonNull View view) {
    // The view must come from layout_asset_purchase_info, because the component overload casts the
    // result of bind to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetPurchaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetPurchaseInfoBinding)bind(component, view, R.layout.layout_asset_purchase_info);
  }
}
