/*
 * Declares the binding for the warranty layout: seven public fields, each holding the nested
 * binding of one included asset-details row rather than a plain view. A caller gets an instance in
 * one of two ways. The static inflate methods inflate the layout first. The bind methods wrap a
 * root view that was already inflated from it. Both paths end in the data binding library, which
 * builds the concrete subclass and hands the row bindings to the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Abstract because the concrete subclass supplies dirty tracking and binding execution; this class
 * only holds the row bindings and the entry points.
 */
public abstract class LayoutAssetWarrantyInfoBinding extends ViewDataBinding {
  /**
   * Each row field is a binding, not a view, so a row's own views are reached through it.
   */
  @NonNull
  public final LayoutAssetDetailsSingleBinding endDateLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding startDateLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding statusLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding warrantyCoverageLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding warrantyNoLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding warrantyProviderLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding warrantyTypeLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed local fields the
   * base class tracks; the concrete subclass passes 7, one per row.
   */
  protected LayoutAssetWarrantyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetDetailsSingleBinding endDateLayout, LayoutAssetDetailsSingleBinding startDateLayout,
      LayoutAssetDetailsSingleBinding statusLayout, LayoutAssetDetailsSingleBinding warrantyCoverageLayout,
      LayoutAssetDetailsSingleBinding warrantyNoLayout, LayoutAssetDetailsSingleBinding warrantyProviderLayout,
      LayoutAssetDetailsSingleBinding warrantyTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateLayout = endDateLayout;
    this.startDateLayout = startDateLayout;
    this.statusLayout = statusLayout;
    this.warrantyCoverageLayout = warrantyCoverageLayout;
    this.warrantyNoLayout = warrantyNoLayout;
    this.warrantyProviderLayout = warrantyProviderLayout;
    this.warrantyTypeLayout = warrantyTypeLayout;
  }

  /**
   * Uses the default component set on DataBindingUtil. root supplies layout params, and it becomes
   * the parent only when attachToRoot is true.
   */
  @NonNull
  public static LayoutAssetWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_asset_warranty_info and returns the binding the
    // library creates for that layout id.
    return ViewDataBinding.<LayoutAssetWarrantyInfoBinding>inflateInternal(inflater, R.layout.layout_asset_warranty_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetWarrantyInfoBinding>inflateInternal(inflater, R.layout.layout_asset_warranty_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static LayoutAssetWarrantyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetWarrantyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding class by the layout id passed here.
    return (LayoutAssetWarrantyInfoBinding)bind(component, view, R.layout.layout_asset_warranty_info);
  }
}
