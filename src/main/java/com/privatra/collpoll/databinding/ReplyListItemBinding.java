/*
 * Maps the reply_list_item layout onto typed fields for one reply row: the content, option,
 * posted-time and user-name texts plus a circular user picture. The RelativeLayout root is exposed
 * both through getRoot() and as commentListItemLayout. inflate builds the view tree and passes the
 * root to bind. bind looks up the five children in a fixed order and stops at the first one
 * absent, so a returned binding always has every field set.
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

public final class ReplyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout commentListItemLayout;

  @NonNull
  public final TextView replyContentTextView;

  @NonNull
  public final TextView replyOptionTextView;

  @NonNull
  public final TextView replyPostedTimeTextView;

  @NonNull
  public final TextView replyUserNameTextView;

  /**
   * Typed as the library's CircularImageView, so the view with this id in the layout must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView replyUserPicImageView;

  private ReplyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentListItemLayout, @NonNull TextView replyContentTextView,
      @NonNull TextView replyOptionTextView, @NonNull TextView replyPostedTimeTextView,
      @NonNull TextView replyUserNameTextView,
      @NonNull CircularImageView replyUserPicImageView) {
    this.rootView = rootView;
    this.commentListItemLayout = commentListItemLayout;
    this.replyContentTextView = replyContentTextView;
    this.replyOptionTextView = replyOptionTextView;
    this.replyPostedTimeTextView = replyPostedTimeTextView;
    this.replyUserNameTextView = replyUserNameTextView;
    this.replyUserPicImageView = replyUserPicImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row root itself; addView attaches it only when asked, and it
    // needs a non-null parent when it is.
    View root = inflater.inflate(R.layout.reply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast up front, so a root of another type fails with ClassCastException before any child is
      // looked up.
      RelativeLayout commentListItemLayout = (RelativeLayout) rootView;

      id = R.id.replyContentTextView;
      TextView replyContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTextView == null) {
        break missingId;
      }

      id = R.id.replyOptionTextView;
      TextView replyOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyOptionTextView == null) {
        break missingId;
      }

      id = R.id.replyPostedTimeTextView;
      TextView replyPostedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyPostedTimeTextView == null) {
        break missingId;
      }

      // Lookups run in the order of the fields. If replyOptionTextView and replyUserNameTextView
      // are both absent, id still holds replyOptionTextView's id when the block is left, and that
      // is the name reported.
      id = R.id.replyUserNameTextView;
      TextView replyUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyUserNameTextView == null) {
        break missingId;
      }

      id = R.id.replyUserPicImageView;
      CircularImageView replyUserPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (replyUserPicImageView == null) {
        break missingId;
      }

      return new ReplyListItemBinding((RelativeLayout) rootView, commentListItemLayout,
          replyContentTextView, replyOptionTextView, replyPostedTimeTextView, replyUserNameTextView,
          replyUserPicImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
