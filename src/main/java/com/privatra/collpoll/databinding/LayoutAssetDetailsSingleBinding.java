/*
 * Gives typed access to a two-text asset details layout through its content and title text views.
 * It has no bindable variables, so callers set both texts directly. Instances come from the
 * inflate overloads with layout_asset_details_single, or from bind on a view already inflated from
 * that layout.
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

public abstract class LayoutAssetDetailsSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The order contentTextView then titleTextView must match the subclass's slots 1 and 2.
   */
  protected LayoutAssetDetailsSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the default component; root supplies layout params, and attachToRoot decides whether the
   * new view is added to it.
   */
  @NonNull
  public static LayoutAssetDetailsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailsSingleBinding>inflateInternal(inflater, R.layout.layout_asset_details_single, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller is responsible for adding the root to a hierarchy.
   */
  @NonNull
  public static LayoutAssetDetailsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailsSingleBinding>inflateInternal(inflater, R.layout.layout_asset_details_single, null, false, component);
  }

  /**
   * Expects the root of a layout_asset_details_single inflation, because the cast relies on that
   * layout's binding type.
   */
  public static LayoutAssetDetailsSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetDetailsSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetDetailsSingleBinding)bind(component, view, R.layout.layout_asset_details_single);
  }
}
