/*
 * Fills the activity's three view fields by id under a root view and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root. Each lookup
 * fails when the id is missing or the view has another type, so the layout must contain all three.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MultipleQuestionsDetailActivity_ViewBinding implements Unbinder {
  private MultipleQuestionsDetailActivity target;

  @UiThread
  public MultipleQuestionsDetailActivity_ViewBinding(MultipleQuestionsDetailActivity target) {
    // Delegates with the decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleQuestionsDetailActivity_ViewBinding(MultipleQuestionsDetailActivity target,
      View source) {
    this.target = target;

    // Throws when no view has this id or it is not of the given class; the string names the field
    // in that error.
    target.refreshFeedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshFeedSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.expandedFeedRecyclerView = Utils.findRequiredViewAsType(source, R.id.expandedFeedRecyclerView, "field 'expandedFeedRecyclerView'", RecyclerView.class);
    target.multipleQuestionNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.multipleQuestionNotAvailableTextView, "field 'multipleQuestionNotAvailableTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleQuestionsDetailActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFeedSwipeRefreshLayout = null;
    target.expandedFeedRecyclerView = null;
    target.multipleQuestionNotAvailableTextView = null;
  }
}
