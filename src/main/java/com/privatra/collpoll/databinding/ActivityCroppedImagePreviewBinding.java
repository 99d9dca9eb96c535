/*
 * View binding for activity_cropped_image_preview, whose whole layout is a single
 * ZoomableImageView. That view is both the root and cropImageView, so both fields refer to the
 * same object. inflate creates the view unattached, adds it to the parent only when asked, and
 * passes it to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;

public final class ActivityCroppedImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ZoomableImageView rootView;

  @NonNull
  public final ZoomableImageView cropImageView;

  private ActivityCroppedImagePreviewBinding(@NonNull ZoomableImageView rootView,
      @NonNull ZoomableImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public ZoomableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCroppedImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCroppedImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_cropped_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCroppedImagePreviewBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only missing-view report bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ZoomableImageView fails here with ClassCastException.
    ZoomableImageView cropImageView = (ZoomableImageView) rootView;

    return new ActivityCroppedImagePreviewBinding((ZoomableImageView) rootView, cropImageView);
  }
}
