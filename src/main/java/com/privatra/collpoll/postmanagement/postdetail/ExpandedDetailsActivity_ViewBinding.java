/*
 * Binds the views of an ExpandedDetailsActivity to its fields and routes taps on the send button
 * to onPostCommentClick. unbind reverses that binding. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set. The two-argument form searches
 * any given root. The instance holds the target and the send button view so that unbind can null
 * the fields and detach the listener, and unbind may run only once.
 */
package com.privatra.collpoll.postmanagement.postdetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class ExpandedDetailsActivity_ViewBinding implements Unbinder {
  private ExpandedDetailsActivity target;

  private View postCommentView;

  @UiThread
  public ExpandedDetailsActivity_ViewBinding(ExpandedDetailsActivity target) {
    // The decor view is used as the search root, so every required lookup below throws if the
    // content view has not been inflated yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandedDetailsActivity_ViewBinding(final ExpandedDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.refreshFeedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshFeedSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.expandedFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.expandedFeedRecyclerView, "field 'expandedFeedRecyclerView'", RecyclerView.class);
    target.noticeNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.noticeNotAvailableTextView, "field 'noticeNotAvailableTextView'", TextView.class);
    target.commentBoxContainer = Utils.findRequiredViewAsType(source, R.id.commentBoxContainer, "field 'commentBoxContainer'", RelativeLayout.class);
    target.commentsMentionsEditText = Utils.findRequiredViewAsType(source, R.id.commentsMentionsEditText, "field 'commentsMentionsEditText'", MentionsEditText.class);
    // The send button is looked up once and then cast separately, because the same view both fills
    // a field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.sendImageButton, "field 'postCommentImageButton' and method 'onPostCommentClick'");
    target.postCommentImageButton = Utils.castView(view, R.id.sendImageButton, "field 'postCommentImageButton'", ImageButton.class);
    // This reference is kept so unbind can remove the listener even after the target's field has
    // been nulled.
    postCommentView = view;
    // The debouncing listener filters out repeated rapid taps, so a quick double tap triggers
    // onPostCommentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandedDetailsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFeedSwipeRefreshLayout = null;
    target.expandedFeedRecyclerView = null;
    target.noticeNotAvailableTextView = null;
    target.commentBoxContainer = null;
    target.commentsMentionsEditText = null;
    target.postCommentImageButton = null;

    // The listener captures the target, so clearing it stops the view from keeping the activity
    // reachable.
    postCommentView.setOnClickListener(null);
    postCommentView = null;
  }
}
