/*
 * Describes the binding for layout_asset_product. It exposes a container and an image view
 * publicly and holds two bindable strings, code and name. The setters for those strings are
 * abstract, so the subclass decides how a new value reaches the screen. The getters only read the
 * protected fields that the setters write. Every static inflate and bind method routes to
 * ViewDataBinding with the layout id and, when given no component, uses DataBindingUtil's default.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public abstract class LayoutAssetProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final AssetNetworkImageView productIconImageView;

  @Bindable
  protected String mCode;

  @Bindable
  protected String mName;

  /**
   * The text views that show code and name are not parameters here, so they stay private to the
   * subclass.
   */
  protected LayoutAssetProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentContainer, AssetNetworkImageView productIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.productIconImageView = productIconImageView;
  }

  /**
   * An implementation must store the value and schedule a rebind. The text on screen changes only
   * after that rebind runs, not when this returns.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  /**
   * Same contract as setCode, for the name property.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutAssetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutAssetProductBinding>inflateInternal(inflater, R.layout.layout_asset_product, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetProductBinding>inflateInternal(inflater, R.layout.layout_asset_product, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_asset_product. The result is cast to this
   * type.
   */
  public static LayoutAssetProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetProductBinding)bind(component, view, R.layout.layout_asset_product);
  }
}
