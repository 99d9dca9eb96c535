/*
 * Binds the attachment detail layout, a label and a linear container for attachment content under
 * a LinearLayout root. Both inflate overloads end in bind, which resolves the two children by id.
 * It throws with the missing view's resource name if either lookup fails.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcAttachmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentContentLinearLayout;

  @NonNull
  public final TextView labelTextView;

  private LayoutChcAttachmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContentLinearLayout, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.attachmentContentLinearLayout = attachmentContentLinearLayout;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcAttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the result is its own root rather than parent. It is
    // added to parent here only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chc_attachment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcAttachmentDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The content container is looked up before the label, so if both are absent the reported id
    // is attachmentContentLinearLayout's.
    missingId: {
      id = R.id.attachmentContentLinearLayout;
      LinearLayout attachmentContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast once both lookups have succeeded.
      return new LayoutChcAttachmentDetailBinding((LinearLayout) rootView,
          attachmentContentLinearLayout, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
