/*
 * Gives typed access to the LinearLayout root of layout_post_attachment and six views within it:
 * text views, image views, a RelativeLayout and a divider typed only as View. Both inflate
 * overloads hand the inflated root to bind, which looks up each child by id in alphabetical order
 * and throws a NullPointerException naming the first id not found. The binding holds only final
 * references and no listeners, so reading and changing those views is up to callers.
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

public final class LayoutPostAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedAttachmentContentTextView;

  /**
   * Typed as a plain View, so the layout may use any view class here and the lookup cannot fail on
   * type.
   */
  @NonNull
  public final View feedAttachmentDivider;

  @NonNull
  public final RelativeLayout feedAttachmentDownloadRelativeLayout;

  @NonNull
  public final TextView feedAttachmentDownloadsTextView;

  @NonNull
  public final ImageView feedAttachmentIconImageView;

  @NonNull
  public final ImageView feedAttachmentSavePostImageView;

  private LayoutPostAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedAttachmentContentTextView, @NonNull View feedAttachmentDivider,
      @NonNull RelativeLayout feedAttachmentDownloadRelativeLayout,
      @NonNull TextView feedAttachmentDownloadsTextView,
      @NonNull ImageView feedAttachmentIconImageView,
      @NonNull ImageView feedAttachmentSavePostImageView) {
    this.rootView = rootView;
    this.feedAttachmentContentTextView = feedAttachmentContentTextView;
    this.feedAttachmentDivider = feedAttachmentDivider;
    this.feedAttachmentDownloadRelativeLayout = feedAttachmentDownloadRelativeLayout;
    this.feedAttachmentDownloadsTextView = feedAttachmentDownloadsTextView;
    this.feedAttachmentIconImageView = feedAttachmentIconImageView;
    this.feedAttachmentSavePostImageView = feedAttachmentSavePostImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and its own layout attributes are not turned
    // into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself; attaching happens below through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_post_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostAttachmentBinding bind(@NonNull View rootView) {
    // Last id looked up; read only after a break to build the error message.
    int id;
    missingId: {
      id = R.id.feedAttachmentContentTextView;
      TextView feedAttachmentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentContentTextView == null) {
        break missingId;
      }

      id = R.id.feedAttachmentDivider;
      View feedAttachmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentDivider == null) {
        break missingId;
      }

      id = R.id.feedAttachmentDownloadRelativeLayout;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id of another class throws ClassCastException instead of counting as missing.
      RelativeLayout feedAttachmentDownloadRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentDownloadRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feedAttachmentDownloadsTextView;
      TextView feedAttachmentDownloadsTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentDownloadsTextView == null) {
        break missingId;
      }

      id = R.id.feedAttachmentIconImageView;
      ImageView feedAttachmentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentIconImageView == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, every field the constructor needs has been found, and
      // id is no longer read.
      id = R.id.feedAttachmentSavePostImageView;
      ImageView feedAttachmentSavePostImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedAttachmentSavePostImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPostAttachmentBinding((LinearLayout) rootView, feedAttachmentContentTextView,
          feedAttachmentDivider, feedAttachmentDownloadRelativeLayout, feedAttachmentDownloadsTextView,
          feedAttachmentIconImageView, feedAttachmentSavePostImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if feedAttachmentDivider is absent, the first lookup succeeds, the second
    // fails, and the message names feedAttachmentDivider while the later four ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
