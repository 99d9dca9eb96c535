/*
 * View binding for the expanded tile screen. Under a CoordinatorLayout root it holds a comment
 * list inside a swipe-refresh layout, a comment box with a mentions editor and send button, a
 * progress bar, a divider and a not-available message. inflate inflates without attaching, adds
 * the root to the parent when asked, and delegates to bind. bind looks up each child by id in a
 * fixed order and throws on the first one missing. Callers reach views only through the final
 * fields and getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class ActivityExpandedTileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout commentBoxContainer;

  @NonNull
  public final MentionsEditText commentMentionsEditText;

  /**
   * The same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ListView expandedTileLV;

  @NonNull
  public final TextView feedNotAvailableTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final SwipeRefreshLayout srlayoutCommentList;

  private ActivityExpandedTileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout commentBoxContainer,
      @NonNull MentionsEditText commentMentionsEditText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull ListView expandedTileLV, @NonNull TextView feedNotAvailableTextView,
      @NonNull ProgressBar loadingProgressBar, @NonNull ImageButton sendImageButton,
      @NonNull SwipeRefreshLayout srlayoutCommentList) {
    this.rootView = rootView;
    this.commentBoxContainer = commentBoxContainer;
    this.commentMentionsEditText = commentMentionsEditText;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.expandedTileLV = expandedTileLV;
    this.feedNotAvailableTextView = feedNotAvailableTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.sendImageButton = sendImageButton;
    this.srlayoutCommentList = srlayoutCommentList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandedTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandedTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the view returned is the layout's own root, not the
    // parent; attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_expanded_tile, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandedTileBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it names the view that failed.
    int id;
    // Labeled block: any missing view breaks out to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.commentBoxContainer;
      RelativeLayout commentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxContainer == null) {
        break missingId;
      }

      id = R.id.commentMentionsEditText;
      MentionsEditText commentMentionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentMentionsEditText == null) {
        break missingId;
      }

      // This is the root itself, not a child, so it needs no lookup or null check; a root that is
      // not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedTile_LV;
      ListView expandedTileLV = ViewBindings.findChildViewById(rootView, id);
      if (expandedTileLV == null) {
        break missingId;
      }

      id = R.id.feedNotAvailableTextView;
      TextView feedNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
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

      // Reached only when all eight lookups succeeded; the root is passed both as rootView and as
      // coordinatorLayout.
      return new ActivityExpandedTileBinding((CoordinatorLayout) rootView, commentBoxContainer,
          commentMentionsEditText, coordinatorLayout, divider, expandedTileLV,
          feedNotAvailableTextView, loadingProgressBar, sendImageButton, srlayoutCommentList);
    }
    // For example, if sendImageButton is absent, the first six lookups pass, id holds
    // R.id.sendImageButton, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
