/*
 * Wraps the preview item layout, whose RelativeLayout root holds a ZoomableImageView for the image
 * and an ImageView overlay, and exposes both as non-null fields. inflate builds the layout and
 * hands its root to bind, which looks both children up by ID once; a missing child stops binding
 * with a NullPointerException naming its ID.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;

public final class LayoutPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableImageView imagePreviewZoomableImageView;

  @NonNull
  public final ImageView videoOverlayView;

  private LayoutPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableImageView imagePreviewZoomableImageView,
      @NonNull ImageView videoOverlayView) {
    this.rootView = rootView;
    this.imagePreviewZoomableImageView = imagePreviewZoomableImageView;
    this.videoOverlayView = videoOverlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below by hand so bind gets
    // the preview item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_preview_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePreviewZoomableImageView;
      // The result is assigned to the declared ZoomableImageView type, so a view with this ID of
      // another class fails with ClassCastException rather than the missing-ID error.
      ZoomableImageView imagePreviewZoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewZoomableImageView == null) {
        break missingId;
      }

      id = R.id.videoOverlayView;
      ImageView videoOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlayView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a RelativeLayout.
      return new LayoutPreviewItemBinding((RelativeLayout) rootView, imagePreviewZoomableImageView,
          videoOverlayView);
    }
    // Reached only after a break, with id left at the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
