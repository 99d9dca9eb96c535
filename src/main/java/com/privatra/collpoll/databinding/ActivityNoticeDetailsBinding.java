/*
 * Binds the notice details layout: a RelativeLayout root holding a feed RecyclerView, a
 * not-available TextView, a SwipeRefreshLayout, and a comment box made of a container, a
 * MentionsEditText and a send ImageButton. Callers get an instance either from inflate, which
 * inflates the layout and calls bind, or from bind on an existing view. All six children are
 * required. bind checks them in a fixed order and throws at the first absent id, so it never
 * returns a partial binding. All fields are final and fixed at construction.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class ActivityNoticeDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentBoxContainer;

  /**
   * Typed as the concrete MentionsEditText class, so its own methods can be called without a cast.
   */
  @NonNull
  public final MentionsEditText commentsMentionsEditText;

  @NonNull
  public final RecyclerView expandedFeedRecyclerView;

  @NonNull
  public final TextView noticeNotAvailableTextView;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityNoticeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentBoxContainer,
      @NonNull MentionsEditText commentsMentionsEditText,
      @NonNull RecyclerView expandedFeedRecyclerView, @NonNull TextView noticeNotAvailableTextView,
      @NonNull ImageButton sendImageButton, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.commentBoxContainer = commentBoxContainer;
    this.commentsMentionsEditText = commentsMentionsEditText;
    this.expandedFeedRecyclerView = expandedFeedRecyclerView;
    this.noticeNotAvailableTextView = noticeNotAvailableTextView;
    this.sendImageButton = sendImageButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent. Attaching is then done by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets any of the six checks leave with a single break while id records which
    // one failed. For example, a layout without sendImageButton stops at the fifth check and
    // reports R.id.sendImageButton, never reaching swipeRefreshLayout.
    missingId: {
      id = R.id.commentBoxContainer;
      RelativeLayout commentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxContainer == null) {
        break missingId;
      }

      id = R.id.commentsMentionsEditText;
      MentionsEditText commentsMentionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentsMentionsEditText == null) {
        break missingId;
      }

      id = R.id.expandedFeedRecyclerView;
      RecyclerView expandedFeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandedFeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeNotAvailableTextView;
      TextView noticeNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.sendImageButton;
      ImageButton sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException for a
      // root that is not a RelativeLayout.
      return new ActivityNoticeDetailsBinding((RelativeLayout) rootView, commentBoxContainer,
          commentsMentionsEditText, expandedFeedRecyclerView, noticeNotAvailableTextView,
          sendImageButton, swipeRefreshLayout);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
