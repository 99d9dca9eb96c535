/*
 * Binds the single-top layout, a container with a title text and a content text, which other
 * layouts include as their header row. Callers get it through inflate or bind, or as a nested
 * field of a parent binding, and set both texts themselves.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetSingleTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the container and its two text views located in the inflated tree; the first three
   * arguments pass through to ViewDataBinding.
   */
  protected LayoutAssetSingleTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, LinearLayout parentContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAssetSingleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true the new tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetSingleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetSingleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetSingleTopBinding>inflateInternal(inflater, R.layout.layout_asset_single_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAssetSingleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the tree is returned unattached.
    return ViewDataBinding.<LayoutAssetSingleTopBinding>inflateInternal(inflater, R.layout.layout_asset_single_top, null, false, component);
  }

  public static LayoutAssetSingleTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetSingleTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_asset_single_top; the cast holds only for views
    // from that layout.
    return (LayoutAssetSingleTopBinding)bind(component, view, R.layout.layout_asset_single_top);
  }
}
