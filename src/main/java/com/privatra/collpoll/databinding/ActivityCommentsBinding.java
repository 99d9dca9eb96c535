/*
 * Holds direct references to the views of the comments layout, whose root is a RelativeLayout. The
 * layout has a swipe-to-refresh comment list, a loading bar, an empty-state text, and a comment
 * box with a mentions-aware text field and a send button. inflate creates the layout and passes
 * its root to bind. bind finds all eight children by id and throws, naming the first missing id,
 * if any is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentBoxContainer;

  /**
   * The field name drops the underscore of its resource id, comment_LV.
   */
  @NonNull
  public final ListView commentLV;

  @NonNull
  public final MentionsEditText commentsMentionsEditText;

  /**
   * Declared as a plain View, so any widget under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView noCommentsFoundTextView;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final SwipeRefreshLayout srlayoutCommentList;

  private ActivityCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentBoxContainer, @NonNull ListView commentLV,
      @NonNull MentionsEditText commentsMentionsEditText, @NonNull View divider,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView noCommentsFoundTextView,
      @NonNull ImageButton sendImageButton, @NonNull SwipeRefreshLayout srlayoutCommentList) {
    this.rootView = rootView;
    this.commentBoxContainer = commentBoxContainer;
    this.commentLV = commentLV;
    this.commentsMentionsEditText = commentsMentionsEditText;
    this.divider = divider;
    this.loadingProgressBar = loadingProgressBar;
    this.noCommentsFoundTextView = noCommentsFoundTextView;
    this.sendImageButton = sendImageButton;
    this.srlayoutCommentList = srlayoutCommentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.commentBoxContainer;
      RelativeLayout commentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxContainer == null) {
        break missingId;
      }

      // The resource id keeps its underscore, unlike the field it fills.
      id = R.id.comment_LV;
      ListView commentLV = ViewBindings.findChildViewById(rootView, id);
      if (commentLV == null) {
        break missingId;
      }

      id = R.id.commentsMentionsEditText;
      MentionsEditText commentsMentionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentsMentionsEditText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.noCommentsFoundTextView;
      TextView noCommentsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsFoundTextView == null) {
        break missingId;
      }

      id = R.id.sendImageButton;
      ImageButton sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      id = R.id.srlayout_commentList;
      SwipeRefreshLayout srlayoutCommentList = ViewBindings.findChildViewById(rootView, id);
      if (srlayoutCommentList == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. The root cast comes last here, so a
      // non-RelativeLayout root throws ClassCastException only after every child is found.
      return new ActivityCommentsBinding((RelativeLayout) rootView, commentBoxContainer, commentLV,
          commentsMentionsEditText, divider, loadingProgressBar, noCommentsFoundTextView,
          sendImageButton, srlayoutCommentList);
    }
    // Example: if srlayout_commentList is missing, the first seven lookups pass and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
