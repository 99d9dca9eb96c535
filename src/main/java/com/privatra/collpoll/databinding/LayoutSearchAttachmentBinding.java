/*
 * View binding for a search result row about an attachment, holding a RelativeLayout root and six
 * child views. Both inflate overloads inflate R.layout.layout_search_attachment and pass the root
 * to bind. bind looks up each child by ID in a fixed order and either builds the binding or throws
 * an exception naming the first ID that was absent. Every field is final and set once, so callers
 * read the public fields directly.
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

public final class LayoutSearchAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentCourseTextView;

  @NonNull
  public final ImageView attachmentDownloadImageView;

  @NonNull
  public final ImageView attachmentPicImageView;

  @NonNull
  public final TextView attachmentPostedByTextView;

  @NonNull
  public final TextView attachmentPostedTimeTextView;

  @NonNull
  public final TextView attachmentTitleTextView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutSearchAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentCourseTextView, @NonNull ImageView attachmentDownloadImageView,
      @NonNull ImageView attachmentPicImageView, @NonNull TextView attachmentPostedByTextView,
      @NonNull TextView attachmentPostedTimeTextView, @NonNull TextView attachmentTitleTextView) {
    this.rootView = rootView;
    this.attachmentCourseTextView = attachmentCourseTextView;
    this.attachmentDownloadImageView = attachmentDownloadImageView;
    this.attachmentPicImageView = attachmentPicImageView;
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
  public static LayoutSearchAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout parameters, and
    // attaching is done by hand below; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_search_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAttachmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view.
    int id;
    // Each lookup searches below rootView, and breaking out of this labeled block skips the
    // constructor call and falls through to the error path.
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

      id = R.id.attachmentPicImageView;
      ImageView attachmentPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPicImageView == null) {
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

      // Reached only when all six lookups succeed, and the cast requires the layout root to be a
      // RelativeLayout or it throws ClassCastException.
      return new LayoutSearchAttachmentBinding((RelativeLayout) rootView, attachmentCourseTextView,
          attachmentDownloadImageView, attachmentPicImageView, attachmentPostedByTextView,
          attachmentPostedTimeTextView, attachmentTitleTextView);
    }
    // Example: if attachmentPicImageView is absent, id still equals R.id.attachmentPicImageView,
    // so the exception message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
