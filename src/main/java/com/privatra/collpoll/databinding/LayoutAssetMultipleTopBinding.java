/*
 * Gives typed access to the three text views of the layout_asset_multiple_top layout and provides
 * the static ways to obtain that access: inflating the layout resource, or wrapping a view that is
 * already inflated. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * that same layout id. The overloads that take no component pass DataBindingUtil's default
 * component. The concrete subclass finds the views and hands them to the constructor.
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

public abstract class LayoutAssetMultipleTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The three views arrive already looked up by the subclass. The int is the number of observed
   * local fields and goes to ViewDataBinding unchanged.
   */
  protected LayoutAssetMultipleTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView extraTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.extraTextView = extraTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAssetMultipleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetMultipleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetMultipleTopBinding>inflateInternal(inflater, R.layout.layout_asset_multiple_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetMultipleTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetMultipleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetMultipleTopBinding>inflateInternal(inflater, R.layout.layout_asset_multiple_top, null, false, component);
  }

  /**
   * The view has to be the root of an inflated layout_asset_multiple_top. The result is cast to
   * this type.
   */
  public static LayoutAssetMultipleTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetMultipleTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetMultipleTopBinding)bind(component, view, R.layout.layout_asset_multiple_top);
  }
}
