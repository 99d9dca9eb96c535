/*
 * Gives typed access to the asset details media layout: its parent and resource linear layouts and
 * a title text view, as final fields that callers use without looking views up. It declares no
 * bindable variables, so callers update these views directly. Instances come from the inflate
 * overloads, which pass layout_asset_details_media to the data binding library, or from bind on a
 * view already inflated from that layout.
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

public abstract class LayoutAssetDetailsMediaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LinearLayout resourceContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives views the subclass has already resolved and cast; the order parentContainer,
   * resourceContainer, titleTextView must match the slots the subclass reads.
   */
  protected LayoutAssetDetailsMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentContainer, LinearLayout resourceContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.resourceContainer = resourceContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Delegates to the four-argument form with the default component, so both overloads produce the
   * same kind of binding.
   */
  @NonNull
  public static LayoutAssetDetailsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetDetailsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailsMediaBinding>inflateInternal(inflater, R.layout.layout_asset_details_media, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetDetailsMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static LayoutAssetDetailsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetDetailsMediaBinding>inflateInternal(inflater, R.layout.layout_asset_details_media, null, false, component);
  }

  public static LayoutAssetDetailsMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a layout_asset_details_media inflation.
   */
  @Deprecated
  public static LayoutAssetDetailsMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetDetailsMediaBinding)bind(component, view, R.layout.layout_asset_details_media);
  }
}
