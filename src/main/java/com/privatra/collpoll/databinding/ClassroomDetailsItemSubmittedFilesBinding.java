/*
 * Binds one submitted-file list item. inflate builds the view tree from
 * classroom_details_item_submitted_files and passes it to bind. bind looks up each required child
 * by id and hands them, with the root, to the private constructor. The root must be a CardView and
 * is stored twice: as the private root that getRoot returns and as the public classesCardView
 * field. Callers fill the item through the public final fields, which never change after
 * construction. bind throws instead of returning a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomDetailsItemSubmittedFilesBinding implements ViewBinding {
  /**
   * This is the same object as classesCardView, because bind passes the root view for both;
   * getRoot is the only way to reach it through the ViewBinding interface.
   */
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final CardView classesCardView;

  @NonNull
  public final TextView downloadCountTextView;

  @NonNull
  public final LinearLayout fileContentLinearLayout;

  @NonNull
  public final ImageView fileIconImageView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileUrlTextView;

  @NonNull
  public final Button removeAttachmentButton;

  private ClassroomDetailsItemSubmittedFilesBinding(@NonNull CardView rootCardView,
      @NonNull LinearLayout actionsContainer, @NonNull CardView classesCardView,
      @NonNull TextView downloadCountTextView, @NonNull LinearLayout fileContentLinearLayout,
      @NonNull ImageView fileIconImageView, @NonNull TextView fileNameTextView,
      @NonNull TextView fileUrlTextView, @NonNull Button removeAttachmentButton) {
    this.rootCardView = rootCardView;
    this.actionsContainer = actionsContainer;
    this.classesCardView = classesCardView;
    this.downloadCountTextView = downloadCountTextView;
    this.fileContentLinearLayout = fileContentLinearLayout;
    this.fileIconImageView = fileIconImageView;
    this.fileNameTextView = fileNameTextView;
    this.fileUrlTextView = fileUrlTextView;
    this.removeAttachmentButton = removeAttachmentButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static ClassroomDetailsItemSubmittedFilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomDetailsItemSubmittedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // the attach step runs separately below. Calling with attachToParent true and a null parent
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.classroom_details_item_submitted_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomDetailsItemSubmittedFilesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.actionsContainer;
      // findChildViewById returns null when no view under rootView has this id, and each null
      // sends control to the throw after the block.
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // Nothing is looked up here, because the root itself is the classes card. Once
      // actionsContainer has been found, a root that is not a CardView throws ClassCastException
      // before any later child is checked.
      CardView classesCardView = (CardView) rootView;

      id = R.id.downloadCountTextView;
      TextView downloadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountTextView == null) {
        break missingId;
      }

      id = R.id.fileContentLinearLayout;
      LinearLayout fileContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.fileIconImageView;
      ImageView fileIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconImageView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.fileUrlTextView;
      TextView fileUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileUrlTextView == null) {
        break missingId;
      }

      id = R.id.removeAttachmentButton;
      Button removeAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachmentButton == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootCardView and classesCardView end up
      // as one object.
      return new ClassroomDetailsItemSubmittedFilesBinding((CardView) rootView, actionsContainer,
          classesCardView, downloadCountTextView, fileContentLinearLayout, fileIconImageView,
          fileNameTextView, fileUrlTextView, removeAttachmentButton);
    }
    // The checks run in field order, so only the first missing view is reported. For example, if
    // both fileIconImageView and fileNameTextView are absent, the message names fileIconImageView.
    // getResourceName turns the int id back into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
