/*
 * Gives callers direct field references to the five child views of the request-details comment
 * layout, which are four TextViews and a CircularImageView under a RelativeLayout root. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, then call
 * bind. bind resolves each child by resource ID in alphabetical field order and, at the first one
 * it cannot find, throws a NullPointerException naming that ID.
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

public final class LayoutRequestDetailsCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContentTextView;

  /**
   * The options text view is the one child this layout has beyond the reply header's set, so both
   * bindings cannot share one layout.
   */
  @NonNull
  public final TextView commentOptionsTextView;

  @NonNull
  public final TextView commentPostedTimeTextView;

  @NonNull
  public final TextView commentUserNameTextView;

  @NonNull
  public final CircularImageView commentUserPicImageView;

  private LayoutRequestDetailsCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContentTextView, @NonNull TextView commentOptionsTextView,
      @NonNull TextView commentPostedTimeTextView, @NonNull TextView commentUserNameTextView,
      @NonNull CircularImageView commentUserPicImageView) {
    this.rootView = rootView;
    this.commentContentTextView = commentContentTextView;
    this.commentOptionsTextView = commentOptionsTextView;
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
  public static LayoutRequestDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent supply layout params while this
    // method controls attachment; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_request_details_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestDetailsCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the absent view, so later lookups
    // are skipped and only that first ID is reported.
    missingId: {
      id = R.id.commentContentTextView;
      TextView commentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTextView == null) {
        break missingId;
      }

      id = R.id.commentOptionsTextView;
      TextView commentOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionsTextView == null) {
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
      // The element type is inferred from the local variable, so a view found under this ID that
      // is not a CircularImageView throws ClassCastException here.
      CircularImageView commentUserPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserPicImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException after every lookup has succeeded.
      return new LayoutRequestDetailsCommentBinding((RelativeLayout) rootView, commentContentTextView,
          commentOptionsTextView, commentPostedTimeTextView, commentUserNameTextView,
          commentUserPicImageView);
    }
    // getResourceName gives the absent ID in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
