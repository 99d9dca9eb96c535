/*
 * Wraps the attachment-image layout, whose root is a RelativeLayout, and keeps a direct reference
 * to its one ImageView. Both inflate overloads end in bind, and callers may also call bind on a
 * view they already have. bind looks the image view up once and fails fast if it is missing.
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

public final class LayoutAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView previewImageView;

  private LayoutAttachmentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below, so the returned view is always the inflated root and never the parent.
    View root = inflater.inflate(R.layout.layout_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the lookup that failed,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new LayoutAttachmentImageBinding((RelativeLayout) rootView, previewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the id's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
