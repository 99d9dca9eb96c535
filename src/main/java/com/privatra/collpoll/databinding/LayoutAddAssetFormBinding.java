/*
 * Declares the data-binding holder for the layout_add_asset_form layout: a RecyclerView for form
 * fields and a text view for the no-data case, with no bindable variables. A subclass supplies the
 * concrete views through the constructor. Every inflate and bind overload ends in a single
 * ViewDataBinding call with this layout id, using either a supplied component or DataBindingUtil's
 * default.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutAddAssetFormBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView formFieldsRecyclerView;

  @NonNull
  public final TextView noDataFoundTextView;

  protected LayoutAddAssetFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView formFieldsRecyclerView, TextView noDataFoundTextView) {
    // The base class receives the root and the count of observed fields; this class only keeps the
    // two child views.
    super(_bindingComponent, _root, _localFieldCount);
    this.formFieldsRecyclerView = formFieldsRecyclerView;
    this.noDataFoundTextView = noDataFoundTextView;
  }

  @NonNull
  public static LayoutAddAssetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches calling the four-argument
    // overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddAssetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when attachToRoot is true; the returned object is cast to this
    // type.
    return ViewDataBinding.<LayoutAddAssetFormBinding>inflateInternal(inflater, R.layout.layout_add_asset_form, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddAssetFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddAssetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view is left detached.
    return ViewDataBinding.<LayoutAddAssetFormBinding>inflateInternal(inflater, R.layout.layout_add_asset_form, null, false, component);
  }

  public static LayoutAddAssetFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddAssetFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the base class creates for an existing view, and the
    // result is cast to this type.
    return (LayoutAddAssetFormBinding)bind(component, view, R.layout.layout_add_asset_form);
  }
}
