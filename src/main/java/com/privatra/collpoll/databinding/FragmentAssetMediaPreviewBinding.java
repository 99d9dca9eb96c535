/*
 * Gives typed access to the two image views of the fragment_asset_media_preview layout: a loading
 * indicator image and a ZoomableImageView for the preview itself. Each static factory calls bind
 * or inflateInternal with this layout id, and substitutes DataBindingUtil's default component when
 * the caller passes none. The concrete subclass finds the views and hands them to the protected
 * constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;

public abstract class FragmentAssetMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ZoomableImageView previewImageView;

  /**
   * Keeps both views in final fields after the base class records the component, the root and the
   * local field count.
   */
  protected FragmentAssetMediaPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingImageView, ZoomableImageView previewImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImageView = loadingImageView;
    this.previewImageView = previewImageView;
  }

  public static FragmentAssetMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetMediaPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_asset_media_preview.
    return (FragmentAssetMediaPreviewBinding)bind(component, view, R.layout.fragment_asset_media_preview);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAssetMediaPreviewBinding)inflateInternal(inflater, R.layout.fragment_asset_media_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller attaches
    // itself.
    return (FragmentAssetMediaPreviewBinding)inflateInternal(inflater, R.layout.fragment_asset_media_preview, null, false, component);
  }
}
