/*
 * Holds typed references to the views of the comment_list_item layout: a RelativeLayout root, six
 * TextViews and a CircularImageView. Callers either inflate the layout through inflate, which
 * passes the new tree to bind, or hand an existing tree straight to bind. bind finds each child by
 * id in a fixed order and builds the binding only when all seven are present. Otherwise it throws
 * a NullPointerException that names the first absent id.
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

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContentTextView;

  @NonNull
  public final TextView commentOptionsTextView;

  @NonNull
  public final TextView commentPostedTimeTextView;

  @NonNull
  public final TextView commentReplyCountTextView;

  @NonNull
  public final TextView commentUserNameTextView;

  /**
   * Typed as the library's CircularImageView, so the layout must use that class for this id, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircularImageView commentUserPicImageView;

  @NonNull
  public final TextView replyButtonTextView;

  private CommentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContentTextView, @NonNull TextView commentOptionsTextView,
      @NonNull TextView commentPostedTimeTextView, @NonNull TextView commentReplyCountTextView,
      @NonNull TextView commentUserNameTextView, @NonNull CircularImageView commentUserPicImageView,
      @NonNull TextView replyButtonTextView) {
    this.rootView = rootView;
    this.commentContentTextView = commentContentTextView;
    this.commentOptionsTextView = commentOptionsTextView;
    this.commentPostedTimeTextView = commentPostedTimeTextView;
    this.commentReplyCountTextView = commentReplyCountTextView;
    this.commentUserNameTextView = commentUserNameTextView;
    this.commentUserPicImageView = commentUserPicImageView;
    this.replyButtonTextView = replyButtonTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; a true attachToParent then adds it here, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if commentOptionsTextView is absent,
      // id stays at R.id.commentOptionsTextView and the five later ids are never checked.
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

      id = R.id.commentReplyCountTextView;
      TextView commentReplyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCountTextView == null) {
        break missingId;
      }

      id = R.id.commentUserNameTextView;
      TextView commentUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameTextView == null) {
        break missingId;
      }

      id = R.id.commentUserPicImageView;
      CircularImageView commentUserPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentUserPicImageView == null) {
        break missingId;
      }

      id = R.id.replyButtonTextView;
      TextView replyButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyButtonTextView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new CommentListItemBinding((RelativeLayout) rootView, commentContentTextView,
          commentOptionsTextView, commentPostedTimeTextView, commentReplyCountTextView,
          commentUserNameTextView, commentUserPicImageView, replyButtonTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
