/*
 * Exposes the layout_asset_remaining_count layout, whose root view is a single TextView held in
 * countTextView. There are no bindable variables, so callers set the count text directly on that
 * field. Every inflate overload and bind ends in ViewDataBinding with this layout's resource, and
 * DataBindingUtil's default component is used when none is given.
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

import com.privatra.collpoll.R;

public abstract class LayoutAssetRemainingCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTextView;

  /**
   * countTextView is also the root of the layout, because the subclass passes slot 0 of its
   * bindings array.
   */
  protected LayoutAssetRemainingCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
  }

  @NonNull
  public static LayoutAssetRemainingCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload with no parent, so the TextView comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetRemainingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetRemainingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the TextView is added to root as a child.
    return ViewDataBinding.<LayoutAssetRemainingCountBinding>inflateInternal(inflater, R.layout.layout_asset_remaining_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetRemainingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetRemainingCountBinding>inflateInternal(inflater, R.layout.layout_asset_remaining_count, null, false, component);
  }

  public static LayoutAssetRemainingCountBinding bind(@NonNull View view) {
    // The view must come from layout_asset_remaining_count, because the component overload casts
    // the result of bind to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetRemainingCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetRemainingCountBinding)bind(component, view, R.layout.layout_asset_remaining_count);
  }
}
