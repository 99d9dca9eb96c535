/*
 * Holds direct references to the views of the comment reply layout, whose root is a
 * CoordinatorLayout. The layout has a swipe-to-refresh reply list, an empty-state text, and a
 * reply box with a mentions-aware text field and a send button. inflate creates the layout and
 * passes its root to bind. bind casts the root, then finds the other seven views by id, throwing
 * with the first missing id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noRepliesFoundTextView;

  @NonNull
  public final MentionsEditText replyAutoCompleteTextView;

  @NonNull
  public final RelativeLayout replyBoxContainer;

  @NonNull
  public final ListView replyListView;

  @NonNull
  public final SwipeRefreshLayout replySwipeRefreshLayout;

  @NonNull
  public final ImageButton sendImageButton;

  private ActivityCommentReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull TextView noRepliesFoundTextView,
      @NonNull MentionsEditText replyAutoCompleteTextView,
      @NonNull RelativeLayout replyBoxContainer, @NonNull ListView replyListView,
      @NonNull SwipeRefreshLayout replySwipeRefreshLayout, @NonNull ImageButton sendImageButton) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.noRepliesFoundTextView = noRepliesFoundTextView;
    this.replyAutoCompleteTextView = replyAutoCompleteTextView;
    this.replyBoxContainer = replyBoxContainer;
    this.replyListView = replyListView;
    this.replySwipeRefreshLayout = replySwipeRefreshLayout;
    this.sendImageButton = sendImageButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the view passed to bind is the CoordinatorLayout
    // root and not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set. A root of the wrong type throws ClassCastException
      // here rather than the missing-view exception below.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.noRepliesFoundTextView;
      TextView noRepliesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noRepliesFoundTextView == null) {
        break missingId;
      }

      id = R.id.replyAutoCompleteTextView;
      // The id's name does not match the declared MentionsEditText type. If a different widget
      // type sits under this id, the implicit cast from the generic lookup throws
      // ClassCastException.
      MentionsEditText replyAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.replyBoxContainer;
      RelativeLayout replyBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyBoxContainer == null) {
        break missingId;
      }

      id = R.id.replyListView;
      ListView replyListView = ViewBindings.findChildViewById(rootView, id);
      if (replyListView == null) {
        break missingId;
      }

      id = R.id.replySwipeRefreshLayout;
      SwipeRefreshLayout replySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (replySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sendImageButton;
      ImageButton sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      // Reached only after all seven id lookups succeed. The root is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new ActivityCommentReplyBinding((CoordinatorLayout) rootView, coordinatorLayout,
          divider, noRepliesFoundTextView, replyAutoCompleteTextView, replyBoxContainer,
          replyListView, replySwipeRefreshLayout, sendImageButton);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // sendImageButton yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
