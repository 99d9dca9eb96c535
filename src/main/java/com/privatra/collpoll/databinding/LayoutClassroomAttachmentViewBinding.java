/*
 * Plain view binding for a classroom attachment card. It holds the card root, a frame layout, file
 * name and uploaded text views, remove and retry buttons, and an upload progress bar. inflate
 * always inflates detached and then adds the root to the parent itself when asked. Every path ends
 * in bind, which looks up each child by id and builds the binding only when all six are present.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutClassroomAttachmentViewBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot. bind casts the passed view to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout dummyContainer;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final Button removeAttachmentButton;

  @NonNull
  public final Button retryUploadButton;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadedTextView;

  private LayoutClassroomAttachmentViewBinding(@NonNull CardView rootView,
      @NonNull FrameLayout dummyContainer, @NonNull TextView fileNameTextView,
      @NonNull Button removeAttachmentButton, @NonNull Button retryUploadButton,
      @NonNull ProgressBar uploadProgressBar, @NonNull TextView uploadedTextView) {
    this.rootView = rootView;
    this.dummyContainer = dummyContainer;
    this.fileNameTextView = fileNameTextView;
    this.removeAttachmentButton = removeAttachmentButton;
    this.retryUploadButton = retryUploadButton;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadedTextView = uploadedTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassroomAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassroomAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below keeps the inflated root, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.layout_classroom_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassroomAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break the id names the first absent
    // view. For example, if the retry button is missing, the block breaks after
    // removeAttachmentButton was found and reports retryUploadButton.
    missingId: {
      id = R.id.dummyContainer;
      FrameLayout dummyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dummyContainer == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.removeAttachmentButton;
      Button removeAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButton == null) {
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

      id = R.id.uploadedTextView;
      TextView uploadedTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the root is a CardView.
      return new LayoutClassroomAttachmentViewBinding((CardView) rootView, dummyContainer,
          fileNameTextView, removeAttachmentButton, retryUploadButton, uploadProgressBar,
          uploadedTextView);
    }
    // The id's resource name goes into the exception message to show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
