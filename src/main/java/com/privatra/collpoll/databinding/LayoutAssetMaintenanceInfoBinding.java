/*
 * Declares the typed binding for the layout_asset_maintenance_info layout: a card, a linear
 * container and six included row bindings, all set once by the constructor. The static bind and
 * inflate methods are the entry points. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward. The component overloads give the fixed layout
 * id to ViewDataBinding.bind or inflateInternal and cast the result to this type.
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
public abstract class LayoutAssetMaintenanceInfoBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included details row; receipt, serviceDate, servicedBy and status rows
   * share this type.
   */
  @NonNull
  public final LayoutAssetDetailsSingleBinding descriptionLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  /**
   * The only row built from the single-top layout, so its binding type differs from the others.
   */
  @NonNull
  public final LayoutAssetSingleTopBinding maintenanceTypeLayout;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LayoutAssetDetailsSingleBinding receiptLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding serviceDateLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding servicedByLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding statusLayout;

  /**
   * _localFieldCount sets how many observed slots the base class reserves; the subclass passes
   * six, one per row.
   */
  protected LayoutAssetMaintenanceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAssetDetailsSingleBinding descriptionLayout,
      MaterialCardView headerCardView, LayoutAssetSingleTopBinding maintenanceTypeLayout,
      LinearLayout parentContainer, LayoutAssetDetailsSingleBinding receiptLayout,
      LayoutAssetDetailsSingleBinding serviceDateLayout,
      LayoutAssetDetailsSingleBinding servicedByLayout,
      LayoutAssetDetailsSingleBinding statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLayout = descriptionLayout;
    this.headerCardView = headerCardView;
    this.maintenanceTypeLayout = maintenanceTypeLayout;
    this.parentContainer = parentContainer;
    this.receiptLayout = receiptLayout;
    this.serviceDateLayout = serviceDateLayout;
    this.servicedByLayout = servicedByLayout;
    this.statusLayout = statusLayout;
  }

  /**
   * The view must have been inflated from layout_asset_maintenance_info, since that layout id is
   * the one passed on.
   */
  public static LayoutAssetMaintenanceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the view is not added to
   * it.
   */
  @NonNull
  public static LayoutAssetMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetMaintenanceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetMaintenanceInfoBinding)bind(component, view, R.layout.layout_asset_maintenance_info);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAssetMaintenanceInfoBinding)inflateInternal(inflater, R.layout.layout_asset_maintenance_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static LayoutAssetMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetMaintenanceInfoBinding)inflateInternal(inflater, R.layout.layout_asset_maintenance_info, null, false, component);
  }
}
