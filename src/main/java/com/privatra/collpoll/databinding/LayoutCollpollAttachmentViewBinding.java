/*
 * Wraps an inflated attachment layout with a RelativeLayout root and exposes its ten child views
 * as non-null typed fields. Inflation goes through inflate, which optionally attaches the root to
 * a parent and then calls bind. bind looks up each child below the root in a fixed order and
 * either builds the holder or throws, naming the first view it could not find. Callers read the
 * public fields directly and never change them, because they are final.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCollpollAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is looked up below the root by its own id, so it is a separate object from rootView
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ImageView removeAttachmentButton;

  @NonNull
  public final LinearLayout retryRemoveLinearLayout;

  @NonNull
  public final Button retryUploadButton;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadSpeedTextView;

  @NonNull
  public final TextView uploadedTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field of an existing instance
   * refers to a real view.
   */
  private LayoutCollpollAttachmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView fileNameTextView,
      @NonNull TextView fileSizeTextView, @NonNull ImageView previewImageView,
      @NonNull ImageView removeAttachmentButton,
      @NonNull LinearLayout retryRemoveLinearLayout, @NonNull Button retryUploadButton,
      @NonNull ProgressBar uploadProgressBar, @NonNull TextView uploadSpeedTextView,
      @NonNull TextView uploadedTextView) {
    this.rootView = rootView;
    this.container = container;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
    this.previewImageView = previewImageView;
    this.removeAttachmentButton = removeAttachmentButton;
    this.retryRemoveLinearLayout = retryRemoveLinearLayout;
    this.retryUploadButton = retryUploadButton;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadSpeedTextView = uploadSpeedTextView;
    this.uploadedTextView = uploadedTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollpollAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollpollAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; attaching is done separately so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_collpoll_attachment_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollpollAttachmentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and each failure breaks out at once, so only the first missing
    // view is reported. For example, if fileSizeTextView is absent, id equals
    // R.id.fileSizeTextView at the throw, and previewImageView through uploadedTextView are never
    // searched.
    missingId: {
      id = R.id.container;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of taking the null path.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.removeAttachmentButton;
      ImageView removeAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButton == null) {
        break missingId;
      }

      id = R.id.retryRemoveLinearLayout;
      LinearLayout retryRemoveLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryRemoveLinearLayout == null) {
        break missingId;
      }

      id = R.id.retryUploadButton;
      Button retryUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (retryUploadButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadSpeedTextView;
      TextView uploadSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedTextView == null) {
        break missingId;
      }

      id = R.id.uploadedTextView;
      TextView uploadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedTextView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCollpollAttachmentViewBinding((RelativeLayout) rootView, container,
          fileNameTextView, fileSizeTextView, previewImageView, removeAttachmentButton,
          retryRemoveLinearLayout, retryUploadButton, uploadProgressBar, uploadSpeedTextView,
          uploadedTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an unchecked exception means bind never returns a holder with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
