/*
 * Gives callers direct field references to the four child views of the reply-header layout, which
 * are three TextViews and a CircularImageView under a RelativeLayout root. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, then call bind. bind resolves
 * each child by resource ID in a fixed order and, at the first one it cannot find, throws a
 * NullPointerException naming that ID, so a returned binding always has every field set.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutReplyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContentTextView;

  @NonNull
  public final TextView commentPostedTimeTextView;

  @NonNull
  public final TextView commentUserNameTextView;

  @NonNull
  public final CircularImageView commentUserPicImageView;

  private LayoutReplyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContentTextView, @NonNull TextView commentPostedTimeTextView,
      @NonNull TextView commentUserNameTextView, @NonNull CircularImageView commentUserPicImageView) {
    this.rootView = rootView;
    this.commentContentTextView = commentContentTextView;
    this.commentPostedTimeTextView = commentPostedTimeTextView;
    this.commentUserNameTextView = commentUserNameTextView;
    this.commentUserPicImageView = commentUserPicImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent supply layout params while this
    // method controls attachment; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_reply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are absent only the first one's name
    // reaches the exception message.
    missingId: {
      id = R.id.commentContentTextView;
      TextView commentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTextView == null) {
        break missingId;
      }

      id = R.id.commentPostedTimeTextView;
      TextView commentPostedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentPostedTimeTextView == null) {
        break missingId;
      }

      id = R.id.commentUserNameTextView;
      TextView commentUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameTextView == null) {
        break missingId;
      }

      id = R.id.commentUserPicImageView;
      // The element type is inferred from the assignment, so a view found under this ID that is
      // not a CircularImageView throws ClassCastException here.
      CircularImageView commentUserPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserPicImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutReplyHeaderBinding((RelativeLayout) rootView, commentContentTextView,
          commentPostedTimeTextView, commentUserNameTextView, commentUserPicImageView);
    }
    // getResourceName gives the ID in package:type/entry form, which makes the message point at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
