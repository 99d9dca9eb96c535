/*
 * Gives typed access to the asset resource row layout: a media name text view, a parent linear
 * layout and a remove indicator image view. There are no bindable variables, so callers set
 * content on these fields directly. Instances come from the inflate overloads with
 * layout_asset_details_resorce, or from bind on a view already inflated from that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetDetailsResorceBinding extends ViewDataBinding {
  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ImageView removeIndicator;

  /**
   * Receives views already cast by the subclass; the order mediaNameTextView, parentContainer,
   * removeIndicator mirrors the subclass's slots 1 to 3.
   */
  protected LayoutAssetDetailsResorceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mediaNameTextView, LinearLayout parentContainer, ImageView removeIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaNameTextView = mediaNameTextView;
    this.parentContainer = parentContainer;
    this.removeIndicator = removeIndicator;
  }

  /**
   * Passing root lets the inflater apply its layout params, and attachToRoot decides whether the
   * new view is also added to root.
   */
  @NonNull
  public static LayoutAssetDetailsResorceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailsResorceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailsResorceBinding>inflateInternal(inflater, R.layout.layout_asset_details_resorce, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout_ attributes on the layout's root are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static LayoutAssetDetailsResorceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailsResorceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailsResorceBinding>inflateInternal(inflater, R.layout.layout_asset_details_resorce, null, false, component);
  }

  /**
   * Expects the root of a layout_asset_details_resorce inflation and uses the default binding
   * component.
   */
  public static LayoutAssetDetailsResorceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetDetailsResorceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetDetailsResorceBinding)bind(component, view, R.layout.layout_asset_details_resorce);
  }
}
