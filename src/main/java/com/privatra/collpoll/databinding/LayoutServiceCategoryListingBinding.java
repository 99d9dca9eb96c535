/*
 * Holds the categories GridView and the error LinearLayout of the service category listing layout,
 * both filled once by the subclass constructor. The static inflate overloads create the hierarchy
 * from R.layout.layout_service_category_listing, and bind wraps one that already exists. The
 * overloads without a component argument forward with DataBindingUtil's default component; the
 * deprecated ones let the caller choose it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutServiceCategoryListingBinding extends ViewDataBinding {
  @NonNull
  public final GridView categoriesGridView;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * Both views come from the inflated hierarchy. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected LayoutServiceCategoryListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView categoriesGridView, LinearLayout errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesGridView = categoriesGridView;
    this.errorContainer = errorContainer;
  }

  @NonNull
  public static LayoutServiceCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding built for this layout id.
    return ViewDataBinding.<LayoutServiceCategoryListingBinding>inflateInternal(inflater, R.layout.layout_service_category_listing, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServiceCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root is not attached and no parent supplies its layout
    // parameters.
    return ViewDataBinding.<LayoutServiceCategoryListingBinding>inflateInternal(inflater, R.layout.layout_service_category_listing, null, false, component);
  }

  public static LayoutServiceCategoryListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceCategoryListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (LayoutServiceCategoryListingBinding)bind(component, view, R.layout.layout_service_category_listing);
  }
}
