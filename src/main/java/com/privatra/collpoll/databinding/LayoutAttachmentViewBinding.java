/*
 * Gives typed access to the nine views of the attachment-view layout under its RelativeLayout
 * root: a preview image, file name and size labels, an upload progress bar, an uploaded label,
 * retry and remove controls with their row, and an inner container. inflate builds the view tree
 * and delegates to bind. bind resolves every id in a fixed order and stops at the first one it
 * cannot find. Callers keep the binding and read its final fields instead of calling findViewById
 * again.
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

public final class LayoutAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView uploadedTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutAttachmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView fileNameTextView,
      @NonNull TextView fileSizeTextView, @NonNull ImageView previewImageView,
      @NonNull ImageView removeAttachmentButton, @NonNull LinearLayout retryRemoveLinearLayout,
      @NonNull Button retryUploadButton, @NonNull ProgressBar uploadProgressBar,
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
    this.uploadedTextView = uploadedTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML are not applied as layout params,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachment_view, parent, false);
    // Attaching here, rather than through the inflater, means bind receives the inflated root
    // whichever flag is given. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below. When one returns null, the break skips the rest, and id
    // still names the view that was not found.
    missingId: {
      id = R.id.container;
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

      // The field is declared as an ImageView, so the layout must use an ImageView or a subclass
      // for this id. Any other type throws ClassCastException on assignment, not the missing-view
      // error.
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
      // Likewise, this id must be a Button in the layout for the assignment to succeed.
      Button retryUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (retryUploadButton == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadedTextView;
      TextView uploadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a RelativeLayout for the
      // cast.
      return new LayoutAttachmentViewBinding((RelativeLayout) rootView, container, fileNameTextView,
          fileSizeTextView, previewImageView, removeAttachmentButton, retryRemoveLinearLayout,
          retryUploadButton, uploadProgressBar, uploadedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the id's resource name. For
    // example, the name ends in id/uploadedTextView when that is the first view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
