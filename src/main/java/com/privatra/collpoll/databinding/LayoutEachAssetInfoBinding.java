/*
 * Declares the binding for the layout_each_asset_info layout: public references to an asset icon,
 * three text views and the parent container, plus a single bindable name string. Only setName is
 * left for a subclass to implement. Every static inflate and bind method reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_each_asset_info, using
 * DataBindingUtil's default component when none is passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public abstract class LayoutEachAssetInfoBinding extends ViewDataBinding {
  @NonNull
  public final AssetNetworkImageView assetIconImageView;

  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * The only bindable value here. The department, status and user texts are not bound and must be
   * set through their public view fields.
   */
  @Bindable
  protected String mName;

  /**
   * Callers must pass the views in this parameter order; the Impl constructor does so from slots
   * 2, 3, 0, 5 and 4.
   */
  protected LayoutEachAssetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AssetNetworkImageView assetIconImageView, TextView departmentTextView,
      RelativeLayout parentContainer, TextView statusTextView, TextView userTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetIconImageView = assetIconImageView;
    this.departmentTextView = departmentTextView;
    this.parentContainer = parentContainer;
    this.statusTextView = statusTextView;
    this.userTextView = userTextView;
  }

  /**
   * LayoutEachAssetInfoBindingImpl implements this by storing the value and scheduling a rebind of
   * the name text.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutEachAssetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEachAssetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEachAssetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEachAssetInfoBinding>inflateInternal(inflater, R.layout.layout_each_asset_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEachAssetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must attach.
    return ViewDataBinding.<LayoutEachAssetInfoBinding>inflateInternal(inflater, R.layout.layout_each_asset_info, null, false, component);
  }

  /**
   * The view should be the root of an inflated layout_each_asset_info. The result is cast to this
   * class.
   */
  public static LayoutEachAssetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEachAssetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEachAssetInfoBinding)bind(component, view, R.layout.layout_each_asset_info);
  }
}
