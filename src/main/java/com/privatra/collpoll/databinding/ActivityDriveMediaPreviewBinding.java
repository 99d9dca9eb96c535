/*
 * Holds the data-binding for the drive media preview layout and exposes its zoomable image view as
 * a non-null field. Every static inflate and bind factory passes
 * R.layout.activity_drive_media_preview to ViewDataBinding, which builds the concrete binding
 * object. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads let a caller pass its own component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;

public abstract class ActivityDriveMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ZoomableImageView imagePreviewZoomableImageView;

  /**
   * The local field count is handed to ViewDataBinding to size its tracking of observed fields;
   * the concrete subclass passes 0, since this layout observes nothing.
   */
  protected ActivityDriveMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomableImageView imagePreviewZoomableImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreviewZoomableImageView = imagePreviewZoomableImageView;
  }

  @NonNull
  public static ActivityDriveMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so both public paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDriveMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriveMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so the data-binding library decides whether the
    // inflated view joins root.
    return ViewDataBinding.<ActivityDriveMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_drive_media_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDriveMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned unattached and without layout params from a
    // parent; the caller must add it to a container.
    return ViewDataBinding.<ActivityDriveMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_drive_media_preview, null, false, component);
  }

  public static ActivityDriveMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriveMediaPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this layout's type.
    return (ActivityDriveMediaPreviewBinding)bind(component, view, R.layout.activity_drive_media_preview);
  }
}
