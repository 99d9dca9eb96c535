/*
 * Describes the binding for layout_asset_product_description. It exposes a description text view
 * and a "view more" text view, and holds one bindable string, description. The setter is abstract
 * and is implemented by the subclass. The getter returns the stored field. The static inflate and
 * bind methods all reach ViewDataBinding with that layout id, and use DataBindingUtil's default
 * component when none is given.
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

public abstract class LayoutAssetProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  /**
   * Exposed as a view only: no bindable property in this class writes to it.
   */
  @NonNull
  public final TextView viewMoreTextView;

  @Bindable
  protected String mDescription;

  protected LayoutAssetProductDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextView viewMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.viewMoreTextView = viewMoreTextView;
  }

  /**
   * An implementation must store the value and request a rebind. The text view changes only when
   * that pass runs.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static LayoutAssetProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutAssetProductDescriptionBinding>inflateInternal(inflater, R.layout.layout_asset_product_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller has to add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutAssetProductDescriptionBinding>inflateInternal(inflater, R.layout.layout_asset_product_description, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_asset_product_description. The result is cast
   * to this type.
   */
  public static LayoutAssetProductDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetProductDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetProductDescriptionBinding)bind(component, view, R.layout.layout_asset_product_description);
  }
}
