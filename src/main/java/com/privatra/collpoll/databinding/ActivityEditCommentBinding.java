/*
 * Gives typed access to the comment-editing layout: a RelativeLayout root holding cancel and save
 * buttons, a MentionsEditText for the text, a footer with a divider, a name label, a posted-time
 * label and a Volley NetworkImageView. inflate always inflates detached, adds the view to the
 * parent itself if asked, and then calls bind. bind looks up the eight views one by one in a fixed
 * order. The first lookup that finds nothing ends the search and throws, naming that view's
 * resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commentCancelButton;

  @NonNull
  public final MentionsEditText commentContentEditText;

  @NonNull
  public final RelativeLayout commentFooterLayout;

  @NonNull
  public final TextView commentNameTextView;

  @NonNull
  public final NetworkImageView commentPicNetworkImageView;

  @NonNull
  public final TextView commentPostedTimeTextView;

  @NonNull
  public final Button commentSaveButton;

  @NonNull
  public final View footerDivider;

  /**
   * Private, so bind is the only way to create an instance, and each field holds a view that was
   * found.
   */
  private ActivityEditCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commentCancelButton, @NonNull MentionsEditText commentContentEditText,
      @NonNull RelativeLayout commentFooterLayout, @NonNull TextView commentNameTextView,
      @NonNull NetworkImageView commentPicNetworkImageView,
      @NonNull TextView commentPostedTimeTextView, @NonNull Button commentSaveButton,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.commentCancelButton = commentCancelButton;
    this.commentContentEditText = commentContentEditText;
    this.commentFooterLayout = commentFooterLayout;
    this.commentNameTextView = commentNameTextView;
    this.commentPicNetworkImageView = commentPicNetworkImageView;
    this.commentPostedTimeTextView = commentPostedTimeTextView;
    this.commentSaveButton = commentSaveButton;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attachToParent is true and attaches afterwards; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // Always holds the id last tried, so the error path can name the view that was missing.
    int id;
    // A break from any check skips the return and falls through to the throw below the block.
    missingId: {
      id = R.id.commentCancelButton;
      // findChildViewById looks below rootView rather than at rootView itself.
      Button commentCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (commentCancelButton == null) {
        break missingId;
      }

      id = R.id.commentContentEditText;
      MentionsEditText commentContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentContentEditText == null) {
        break missingId;
      }

      id = R.id.commentFooterLayout;
      RelativeLayout commentFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentFooterLayout == null) {
        break missingId;
      }

      id = R.id.commentNameTextView;
      TextView commentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentNameTextView == null) {
        break missingId;
      }

      id = R.id.commentPicNetworkImageView;
      NetworkImageView commentPicNetworkImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentPicNetworkImageView == null) {
        break missingId;
      }

      id = R.id.commentPostedTimeTextView;
      TextView commentPostedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentPostedTimeTextView == null) {
        break missingId;
      }

      id = R.id.commentSaveButton;
      Button commentSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSaveButton == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditCommentBinding((RelativeLayout) rootView, commentCancelButton,
          commentContentEditText, commentFooterLayout, commentNameTextView,
          commentPicNetworkImageView, commentPostedTimeTextView, commentSaveButton, footerDivider);
    }
    // For example, if every lookup succeeds except the save button, id is still
    // R.id.commentSaveButton, and the message ends with its full name of the form
    // "<package>:id/commentSaveButton".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and the views already found are
    // discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
