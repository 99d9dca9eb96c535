/*
 * Binds the attachment section layout, which has a header with a title and an upload icon above a
 * container for attachment content. inflate creates the view and passes it to bind. bind looks up
 * all four children by id in a fixed order and throws naming the first one it cannot find, so a
 * returned binding never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attachmentContentLinearLayout;

  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView uploadAttachmentImageView;

  private LayoutChcAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentContentLinearLayout,
      @NonNull RelativeLayout headerRelativeLayout, @NonNull TextView titleTextView,
      @NonNull ImageView uploadAttachmentImageView) {
    this.rootView = rootView;
    this.attachmentContentLinearLayout = attachmentContentLinearLayout;
    this.headerRelativeLayout = headerRelativeLayout;
    this.titleTextView = titleTextView;
    this.uploadAttachmentImageView = uploadAttachmentImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the section view itself and lets parent build its
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chc_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcAttachmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing child. With only
    // the upload icon missing, the message names uploadAttachmentImageView's resource.
    missingId: {
      id = R.id.attachmentContentLinearLayout;
      LinearLayout attachmentContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.headerRelativeLayout;
      RelativeLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.uploadAttachmentImageView;
      ImageView uploadAttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadAttachmentImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException, but only after all four lookups have succeeded.
      return new LayoutChcAttachmentBinding((RelativeLayout) rootView,
          attachmentContentLinearLayout, headerRelativeLayout, titleTextView,
          uploadAttachmentImageView);
    }
    // getResourceName gives the package-qualified name, so the exception text identifies the view
    // by name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
