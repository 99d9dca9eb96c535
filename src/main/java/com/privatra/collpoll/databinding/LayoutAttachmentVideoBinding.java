/*
 * Holds direct references to the two ImageViews in the attachment-video layout, a preview and an
 * overlay, under a RelativeLayout root. Both inflate overloads finish in bind, which finds each
 * view by id and throws if either is absent. A returned binding therefore always has every field
 * set.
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

public final class LayoutAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final ImageView previewImageView;

  private LayoutAttachmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView overlayImageView, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.overlayImageView = overlayImageView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view itself, it would return the parent instead of the inflated
    // root. Adding the root afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.layout_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The overlay is checked first, so if both ids are missing, the error names the overlay.
      id = R.id.overlayImageView;
      ImageView overlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayImageView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast still requires a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new LayoutAttachmentVideoBinding((RelativeLayout) rootView, overlayImageView,
          previewImageView);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
