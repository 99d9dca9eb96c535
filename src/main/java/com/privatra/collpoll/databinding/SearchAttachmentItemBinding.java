/*
 * Gives typed access to the six views of the search_attachment_item layout: four text views and
 * two image views. The inflate overloads create the layout and pass its root to bind. bind checks
 * each expected child id in turn and either returns a binding holding all of them or throws naming
 * the first id that was absent. getRoot returns the RelativeLayout at the top of the item.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Instances are created only by bind, because the constructor is private, and the view references
 * they hold are final.
 */
public final class SearchAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentCourseTextView;

  @NonNull
  public final ImageView attachmentDownloadImageView;

  @NonNull
  public final ImageView attachmentItemPicImageView;

  @NonNull
  public final TextView attachmentPostedByTextView;

  @NonNull
  public final TextView attachmentPostedTimeTextView;

  @NonNull
  public final TextView attachmentTitleTextView;

  /**
   * The argument order must line up with the call in bind. Two ImageViews and four TextViews share
   * types, so a swap would compile but bind the wrong view.
   */
  private SearchAttachmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentCourseTextView, @NonNull ImageView attachmentDownloadImageView,
      @NonNull ImageView attachmentItemPicImageView, @NonNull TextView attachmentPostedByTextView,
      @NonNull TextView attachmentPostedTimeTextView, @NonNull TextView attachmentTitleTextView) {
    this.rootView = rootView;
    this.attachmentCourseTextView = attachmentCourseTextView;
    this.attachmentDownloadImageView = attachmentDownloadImageView;
    this.attachmentItemPicImageView = attachmentItemPicImageView;
    this.attachmentPostedByTextView = attachmentPostedByTextView;
    this.attachmentPostedTimeTextView = attachmentPostedTimeTextView;
    this.attachmentTitleTextView = attachmentTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached; the caller
    // adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the parent is passed only for its layout
    // params, and attaching happens below when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAttachmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id; falling
    // through to the return means all six were found.
    missingId: {
      id = R.id.attachmentCourseTextView;
      TextView attachmentCourseTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCourseTextView == null) {
        break missingId;
      }

      id = R.id.attachmentDownloadImageView;
      ImageView attachmentDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDownloadImageView == null) {
        break missingId;
      }

      id = R.id.attachmentItemPicImageView;
      ImageView attachmentItemPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentItemPicImageView == null) {
        break missingId;
      }

      id = R.id.attachmentPostedByTextView;
      TextView attachmentPostedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPostedByTextView == null) {
        break missingId;
      }

      id = R.id.attachmentPostedTimeTextView;
      TextView attachmentPostedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPostedTimeTextView == null) {
        break missingId;
      }

      id = R.id.attachmentTitleTextView;
      TextView attachmentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all six children
      // were found.
      return new SearchAttachmentItemBinding((RelativeLayout) rootView, attachmentCourseTextView,
          attachmentDownloadImageView, attachmentItemPicImageView, attachmentPostedByTextView,
          attachmentPostedTimeTextView, attachmentTitleTextView);
    }
    // Reached only by a break, so getResourceName yields the name of the first missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
