/*
 * Data-binding class for the activity_asset_details layout; it keeps no view fields, so it serves
 * only to inflate the layout, or attach to one, and reach its root. Each overload without a
 * component argument forwards to its deprecated twin with the app's default binding component, and
 * that twin gives the layout id to the library's inflation or bind.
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

public abstract class ActivityAssetDetailsBinding extends ViewDataBinding {
  /**
   * Passes only the component, the root and the observed-field count, because no views in this
   * layout are kept as fields.
   */
  protected ActivityAssetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root, if any, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssetDetailsBinding>inflateInternal(inflater, R.layout.activity_asset_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAssetDetailsBinding>inflateInternal(inflater, R.layout.activity_asset_details, null, false, component);
  }

  public static ActivityAssetDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_asset_details layout, because the lookup
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this layout's binding type.
    return (ActivityAssetDetailsBinding)bind(component, view, R.layout.activity_asset_details);
  }
}
