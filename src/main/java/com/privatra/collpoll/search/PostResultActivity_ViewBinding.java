/*
 * Binds five views of a PostResultActivity layout onto the activity's fields and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup throws an exception naming the field if the id is missing
 * or has the wrong type. unbind works only once: it nulls the stored target first and throws on a
 * second call.
 */
package com.privatra.collpoll.search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PostResultActivity_ViewBinding implements Unbinder {
  private PostResultActivity target;

  @UiThread
  public PostResultActivity_ViewBinding(PostResultActivity target) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostResultActivity_ViewBinding(PostResultActivity target, View source) {
    this.target = target;

    target.notOnlineTextView = Utils.findRequiredViewAsType(source, R.id.notOnlineTextView, "field 'notOnlineTextView'", TextView.class);
    target.feedListView = Utils.findRequiredViewAsType(source, R.id.feedListView, "field 'feedListView'", RecyclerView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.loadingMoreContentProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingMoreContentProgressBar, "field 'loadingMoreContentProgressBar'", ProgressBar.class);
    target.noMorePostsTextView = Utils.findRequiredViewAsType(source, R.id.noMorePostsTextView, "field 'noMorePostsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled is what makes a repeated unbind hit the
    // exception above.
    this.target = null;

    target.notOnlineTextView = null;
    target.feedListView = null;
    target.loadingProgressBar = null;
    target.loadingMoreContentProgressBar = null;
    target.noMorePostsTextView = null;
  }
}
