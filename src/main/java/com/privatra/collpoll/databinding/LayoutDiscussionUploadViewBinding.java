/*
 * Holds direct references to the views of the discussion-upload layout: a close icon, a preview
 * image, a progress bar, and a retry text inside a view switcher, all within a FrameLayout root.
 * Both inflate overloads funnel into bind. bind looks up each child by id and builds the holder
 * only when every one is present; otherwise it fails with the missing id's resource name. Callers
 * keep the returned object and read its public fields instead of searching the view tree again.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutDiscussionUploadViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final ViewSwitcher retryViewSwitcher;

  private LayoutDiscussionUploadViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImageView, @NonNull FrameLayout imageContainer,
      @NonNull ImageView previewImageView, @NonNull ProgressBar progress,
      @NonNull TextView retryTextView, @NonNull ViewSwitcher retryViewSwitcher) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imageContainer = imageContainer;
    this.previewImageView = previewImageView;
    this.progress = progress;
    this.retryTextView = retryTextView;
    this.retryViewSwitcher = retryViewSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscussionUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscussionUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here, so the view is added at most
    // once, by the addView below; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_discussion_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscussionUploadViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as the container, so this step can
      // never reach the missing-id branch.
      FrameLayout imageContainer = (FrameLayout) rootView;

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryTextView;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      id = R.id.retryViewSwitcher;
      ViewSwitcher retryViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (retryViewSwitcher == null) {
        break missingId;
      }

      return new LayoutDiscussionUploadViewBinding((FrameLayout) rootView, closeImageView,
          imageContainer, previewImageView, progress, retryTextView, retryViewSwitcher);
    }
    // Turns the numeric id into its resource name for the message, e.g. "Missing required view
    // with ID: com.privatra.collpoll:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
