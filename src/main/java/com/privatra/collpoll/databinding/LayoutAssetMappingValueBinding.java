/*
 * Declares the typed binding for the layout_asset_mapping_value layout: a card, a linear container
 * and two text views, presumably a title and its content, all set once by the constructor. The
 * static methods wrap an inflated view or inflate a new one. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and forward. The component overloads pass the fixed
 * layout id to ViewDataBinding.bind or inflateInternal and cast the result.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Base class for a {@link androidx.databinding.ViewDataBinding ViewDataBinding}
 * that references a {@link android.view.View View} and knows what
 * {@link androidx.databinding.ViewDataBinding ViewDataBinding}
 * declarations exist in that layout.
 *
 */
public abstract class LayoutAssetMappingValueBinding extends ViewDataBinding {
  /**
   * A plain TextView rather than an included binding, so its text is set directly on this view.
   */
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount reserves the observed slots in the base class and is set by the concrete
   * subclass.
   */
  protected LayoutAssetMappingValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, MaterialCardView headerCardView,
      LinearLayout parentContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.headerCardView = headerCardView;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * The view must come from layout_asset_mapping_value, since that fixed layout id is what gets
   * passed on.
   */
  public static LayoutAssetMappingValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static LayoutAssetMappingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetMappingValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetMappingValueBinding)bind(component, view, R.layout.layout_asset_mapping_value);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetMappingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAssetMappingValueBinding)inflateInternal(inflater, R.layout.layout_asset_mapping_value, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetMappingValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is detached until the caller
   * adds it.
   */
  @Deprecated
  @NonNull
  public static LayoutAssetMappingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetMappingValueBinding)inflateInternal(inflater, R.layout.layout_asset_mapping_value, null, false, component);
  }
}
