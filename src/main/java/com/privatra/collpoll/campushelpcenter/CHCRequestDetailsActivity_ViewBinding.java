/*
 * ButterKnife binding for CHCRequestDetailsActivity. It looks up the swipe layout, recycler view,
 * error text, comment field and comment box container under the root view and assigns them to the
 * activity. It also wires the post-comment button to onPostCommentClick. A missing required view
 * throws during lookup, so the layout must contain every id listed. unbind nulls the fields and
 * detaches the click listener.
 */
package com.privatra.collpoll.campushelpcenter;

import android.view.View;
import android.widget.EditText;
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

public class CHCRequestDetailsActivity_ViewBinding implements Unbinder {
  private CHCRequestDetailsActivity target;

  /**
   * Kept so unbind can remove the listener; otherwise the button would keep referencing the
   * listener and, through it, the activity.
   */
  private View postCommentView;

  @UiThread
  public CHCRequestDetailsActivity_ViewBinding(CHCRequestDetailsActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CHCRequestDetailsActivity_ViewBinding(final CHCRequestDetailsActivity target,
      View source) {
    this.target = target;

    target.requestDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.requestDetailsSwipeRefreshLayout, "field 'requestDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.requestDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.requestDetailsRecyclerView, "field 'requestDetailsRecyclerView'", RecyclerView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.requestDetailsCommentEditText = Utils.findRequiredViewAsType(source, R.id.requestDetailsCommentEditText, "field 'requestDetailsCommentEditText'", EditText.class);
    target.requestDetailsCommentBoxContainer = Utils.findRequiredViewAsType(source, R.id.requestDetailsCommentBoxContainer, "field 'requestDetailsCommentBoxContainer'", RelativeLayout.class);
    postCommentView = Utils.findRequiredView(source, R.id.postCommentImageButton, "method 'onPostCommentClick'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
    // rapid double tap calls onPostCommentClick once.
    postCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPostCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCRequestDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind reaches the exception above instead of touching fields
    // again.
    this.target = null;

    target.requestDetailsSwipeRefreshLayout = null;
    target.requestDetailsRecyclerView = null;
    target.errorTextView = null;
    target.requestDetailsCommentEditText = null;
    target.requestDetailsCommentBoxContainer = null;

    // Detaching the listener breaks the button's link to the activity before the reference is
    // dropped.
    postCommentView.setOnClickListener(null);
    postCommentView = null;
  }
}
