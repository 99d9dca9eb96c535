/*
 * Base binding for the asset category layout: one TextView and one bindable String. It has the
 * same static bind and inflate entry points as the department binding, keyed here by
 * layout_asset_detail_category. Reading the name returns the stored field, and writing it is left
 * to the subclass.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetDetailCategoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameTextView;

  /**
   * Last value passed to setName; null before the first call.
   */
  @Bindable
  protected String mName;

  protected LayoutAssetDetailCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
  }

  /**
   * Wraps a view inflated from layout_asset_detail_category, using the default component.
   */
  public static LayoutAssetDetailCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetDetailCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetDetailCategoryBinding) bind(component, view, R.layout.layout_asset_detail_category);
  }

  @NonNull
  public static LayoutAssetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout resource with the given parent and attach flag, then
   * returns its binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static LayoutAssetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAssetDetailCategoryBinding) inflateInternal(inflater, R.layout.layout_asset_detail_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetDetailCategoryBinding) inflateInternal(inflater, R.layout.layout_asset_detail_category, null, false, component);
  }

  /**
   * Reflects the latest setName call even before the TextView has been updated.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);
}
