/*
 * Holds typed references to the seven child views of the attachment card layout, whose root is a
 * CardView, so callers need no id lookups of their own. inflate inflates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required id in a fixed
 * order. It either builds the holder or, at the first id not found, throws a NullPointerException
 * naming that id.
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

public final class LayoutAttachmentCardViewBinding implements ViewBinding {
  /**
   * The card root; bind casts the passed view to CardView, so binding a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout dummyContainer;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  @NonNull
  public final Button removeAttachmentButton;

  @NonNull
  public final Button retryUploadButton;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final TextView uploadedTextView;

  private LayoutAttachmentCardViewBinding(@NonNull CardView rootView,
      @NonNull FrameLayout dummyContainer, @NonNull TextView fileNameTextView,
      @NonNull TextView fileSizeTextView, @NonNull Button removeAttachmentButton,
      @NonNull Button retryUploadButton, @NonNull ProgressBar uploadProgressBar,
      @NonNull TextView uploadedTextView) {
    this.rootView = rootView;
    this.dummyContainer = dummyContainer;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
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
  public static LayoutAttachmentCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attachment_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so the failure path after a break can still read which
    // lookup failed. For example, with only uploadProgressBar absent, the first five lookups
    // succeed and id stays R.id.uploadProgressBar.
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

      id = R.id.fileSizeTextView;
      TextView fileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTextView == null) {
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

      // Reached only when all seven lookups returned non-null views. Arguments follow the
      // constructor's order, and views of the same type, such as the two Buttons, would swap
      // silently if reordered.
      return new LayoutAttachmentCardViewBinding((CardView) rootView, dummyContainer,
          fileNameTextView, fileSizeTextView, removeAttachmentButton, retryUploadButton,
          uploadProgressBar, uploadedTextView);
    }
    // getResourceName yields the id's full name, in the form package:id/uploadProgressBar, which
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
