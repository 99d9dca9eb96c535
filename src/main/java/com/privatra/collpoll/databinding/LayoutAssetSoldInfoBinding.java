/*
 * Binds the sold-asset info layout, a header card around a container that nests many included
 * sub-layouts, each exposed as its own field. One single-top binding shows the sold/scrap status,
 * two media bindings hold the documents and the payment copy, and twelve single-line detail rows
 * cover the amount, date, details, person in charge, reason and payment fields. Callers obtain it
 * through inflate or bind and fill each nested binding's views directly. The constructor receives
 * every view and nested binding in alphabetical order, the same order the fields are declared in.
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

public abstract class LayoutAssetSoldInfoBinding extends ViewDataBinding {
  /**
   * Several fields share LayoutAssetDetailsSingleBinding, so a value placed in the wrong one
   * compiles without error; match rows by field name.
   */
  @NonNull
  public final LayoutAssetDetailsSingleBinding amountLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding dateLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding detailsLayout;

  /**
   * One of two media blocks; paymentCopyLayout is the other and has the same type, so the two are
   * told apart only by name.
   */
  @NonNull
  public final LayoutAssetDetailsMediaBinding documentsLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentBankLayout;

  @NonNull
  public final LayoutAssetDetailsMediaBinding paymentCopyLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentDateLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentHolderLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentMessageLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentNumberLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding paymentReceiverLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding personInChargeLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding reasonLayout;

  /**
   * The same single-top binding type the scrapped layout uses for its status row, so both layouts
   * expose their header under one name.
   */
  @NonNull
  public final LayoutAssetSingleTopBinding soldScrapStatusLayout;

  /**
   * Seventeen views and nested bindings arrive already found in the inflated tree and are stored
   * as given; the three leading arguments go to ViewDataBinding. Swapping two arguments of the
   * same binding type would compile yet wire the wrong row.
   */
  protected LayoutAssetSoldInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetDetailsSingleBinding amountLayout, LayoutAssetDetailsSingleBinding dateLayout,
      LayoutAssetDetailsSingleBinding detailsLayout, LayoutAssetDetailsMediaBinding documentsLayout,
      MaterialCardView headerCardView, LinearLayout parentContainer,
      LayoutAssetDetailsSingleBinding paymentBankLayout,
      LayoutAssetDetailsMediaBinding paymentCopyLayout,
      LayoutAssetDetailsSingleBinding paymentDateLayout,
      LayoutAssetDetailsSingleBinding paymentHolderLayout,
      LayoutAssetDetailsSingleBinding paymentLayout,
      LayoutAssetDetailsSingleBinding paymentMessageLayout,
      LayoutAssetDetailsSingleBinding paymentNumberLayout,
      LayoutAssetDetailsSingleBinding paymentReceiverLayout,
      LayoutAssetDetailsSingleBinding personInChargeLayout,
      LayoutAssetDetailsSingleBinding reasonLayout,
      LayoutAssetSingleTopBinding soldScrapStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.dateLayout = dateLayout;
    this.detailsLayout = detailsLayout;
    this.documentsLayout = documentsLayout;
    this.headerCardView = headerCardView;
    this.parentContainer = parentContainer;
    this.paymentBankLayout = paymentBankLayout;
    this.paymentCopyLayout = paymentCopyLayout;
    this.paymentDateLayout = paymentDateLayout;
    this.paymentHolderLayout = paymentHolderLayout;
    this.paymentLayout = paymentLayout;
    this.paymentMessageLayout = paymentMessageLayout;
    this.paymentNumberLayout = paymentNumberLayout;
    this.paymentReceiverLayout = paymentReceiverLayout;
    this.personInChargeLayout = personInChargeLayout;
    this.reasonLayout = reasonLayout;
    this.soldScrapStatusLayout = soldScrapStatusLayout;
  }

  @NonNull
  public static LayoutAssetSoldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetSoldInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetSoldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetSoldInfoBinding>inflateInternal(inflater, R.layout.layout_asset_sold_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAssetSoldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree with no container layout parameters.
    return ViewDataBinding.<LayoutAssetSoldInfoBinding>inflateInternal(inflater, R.layout.layout_asset_sold_info, null, false, component);
  }

  public static LayoutAssetSoldInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetSoldInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from layout_asset_sold_info; the cast holds only for
    // views from that layout.
    return (LayoutAssetSoldInfoBinding)bind(component, view, R.layout.layout_asset_sold_info);
  }
}
