/*
 * Wraps the upload options dialog layout in a view-binding object that exposes its root and four
 * option containers. inflate always inflates without attaching, adds the result to parent only on
 * request, and hands it to bind. bind looks up each required child by id and either builds the
 * instance or throws. The private constructor fills every field once, so instances come only from
 * inflate or bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutClassroomUploadOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout removePhotoContainer;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root itself instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout rlPostDeleteDialog;

  @NonNull
  public final LinearLayout takePhotoContainer;

  @NonNull
  public final LinearLayout uploadFromDeviceContainer;

  @NonNull
  public final LinearLayout weblinkContainer;

  private LayoutClassroomUploadOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout removePhotoContainer, @NonNull LinearLayout rlPostDeleteDialog,
      @NonNull LinearLayout takePhotoContainer, @NonNull LinearLayout uploadFromDeviceContainer,
      @NonNull LinearLayout weblinkContainer) {
    this.rootView = rootView;
    this.removePhotoContainer = removePhotoContainer;
    this.rlPostDeleteDialog = rlPostDeleteDialog;
    this.takePhotoContainer = takePhotoContainer;
    this.uploadFromDeviceContainer = uploadFromDeviceContainer;
    this.weblinkContainer = weblinkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassroomUploadOptionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassroomUploadOptionsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; the addView below does
    // the actual attaching. parent must be non-null when attachToParent is true, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_classroom_upload_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassroomUploadOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first view not found. For example, with takePhotoContainer absent, the message
    // ends with the resource name of R.id.takePhotoContainer.
    missingId: {
      id = R.id.removePhotoContainer;
      // Searches the views under rootView; a null result aborts the whole bind.
      LinearLayout removePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (removePhotoContainer == null) {
        break missingId;
      }

      // Needs no lookup, but rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout rlPostDeleteDialog = (LinearLayout) rootView;

      id = R.id.takePhotoContainer;
      LinearLayout takePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoContainer == null) {
        break missingId;
      }

      id = R.id.uploadFromDeviceContainer;
      LinearLayout uploadFromDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadFromDeviceContainer == null) {
        break missingId;
      }

      id = R.id.weblinkContainer;
      LinearLayout weblinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (weblinkContainer == null) {
        break missingId;
      }

      return new LayoutClassroomUploadOptionsDialogBinding((LinearLayout) rootView,
          removePhotoContainer, rlPostDeleteDialog, takePhotoContainer, uploadFromDeviceContainer,
          weblinkContainer);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
