/*
 * Exposes the views of the layout_asset_product_info layout as typed public fields and holds two
 * bindable strings, code and name, whose setters a concrete subclass must supply. Callers get an
 * instance in one of two ways: one of the inflate overloads inflates the layout, or bind attaches
 * to a view that is already inflated. Every overload ends in ViewDataBinding's inflateInternal or
 * bind with the same layout resource, and the overloads without a component argument pass
 * DataBindingUtil's default component. The getters only read the stored fields, so a value reaches
 * the screen only after the subclass runs its binding pass.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public abstract class LayoutAssetProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView allottedTextView;

  @NonNull
  public final TextView availableTextView;

  @NonNull
  public final TextView mediaCountTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final LinearLayout productDetailsContainer;

  @NonNull
  public final FrameLayout productMediaContainer;

  @NonNull
  public final AssetNetworkImageView productMediaImageView;

  @NonNull
  public final TextView purchasedTextView;

  @NonNull
  public final TextView scrappedTextView;

  @NonNull
  public final TextView soldTextView;

  @NonNull
  public final TextView uomTextView;

  @Bindable
  protected String mCode;

  @Bindable
  protected String mName;

  /**
   * Stores each view that the subclass has already located in the inflated hierarchy; the first
   * three arguments go unchanged to ViewDataBinding, and the local field count tells it how many
   * observable fields the subclass will track.
   */
  protected LayoutAssetProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allottedTextView, TextView availableTextView, TextView mediaCountTextView,
      RelativeLayout parentContainer, LinearLayout productDetailsContainer,
      FrameLayout productMediaContainer, AssetNetworkImageView productMediaImageView,
      TextView purchasedTextView, TextView scrappedTextView, TextView soldTextView,
      TextView uomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allottedTextView = allottedTextView;
    this.availableTextView = availableTextView;
    this.mediaCountTextView = mediaCountTextView;
    this.parentContainer = parentContainer;
    this.productDetailsContainer = productDetailsContainer;
    this.productMediaContainer = productMediaContainer;
    this.productMediaImageView = productMediaImageView;
    this.purchasedTextView = purchasedTextView;
    this.scrappedTextView = scrappedTextView;
    this.soldTextView = soldTextView;
    this.uomTextView = uomTextView;
  }

  /**
   * Abstract so the concrete binding can both store the value and mark its TextView for rebinding;
   * null is accepted and is written to the view as is.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  public abstract void setName(@Nullable String name);

  /**
   * Returns whatever was last passed to setName, or null before any call.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutAssetProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and false, so the returned
    // hierarchy is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with a null root,
    // attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetProductInfoBinding>inflateInternal(inflater, R.layout.layout_asset_product_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<LayoutAssetProductInfoBinding>inflateInternal(inflater, R.layout.layout_asset_product_info, null, false, component);
  }

  /**
   * The view must have been inflated from layout_asset_product_info, because the other overload
   * casts the result of bind to this type.
   */
  public static LayoutAssetProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetProductInfoBinding)bind(component, view, R.layout.layout_asset_product_info);
  }
}
