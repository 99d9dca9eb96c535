/*
 * Binds FiltersActivity's view fields to views found by id and clears them again on unbind,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the window's
 * decor view, and the other searches a given root. Binding must happen after the activity's layout
 * is set, and unbind may run only once.
 */
package com.privatra.collpoll.feedmanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;

public class FiltersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbound, which is how a second unbind is detected.
   */
  private FiltersActivity target;

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    // The decor view is the root of the whole window, so the lookups below only succeed after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is absent from source or the
    // view has a different type.
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
    target.feedListView = Utils.findRequiredViewAsType(source, R.id.feedListView, "field 'feedListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.loadingMoreContentProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingMoreContentProgressBar, "field 'loadingMoreContentProgressBar'", ProgressBar.class);
    target.noMorePostsTextView = Utils.findRequiredViewAsType(source, R.id.noMorePostsTextView, "field 'noMorePostsTextView'", TextView.class);
    target.expandedContentZoomableImageView = Utils.findRequiredViewAsType(source, R.id.expandedContentZoomableImageView, "field 'expandedContentZoomableImageView'", ZoomableImageView.class);
    target.toolbarDetailsContainer = Utils.findRequiredViewAsType(source, R.id.toolbarDetailsContainer, "field 'toolbarDetailsContainer'", LinearLayout.class);
    target.toolbarNameTextView = Utils.findRequiredViewAsType(source, R.id.toolbarNameTextView, "field 'toolbarNameTextView'", TextView.class);
    target.toolbarDescTextView = Utils.findRequiredViewAsType(source, R.id.toolbarDescTextView, "field 'toolbarDescTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersActivity target = this.target;
    // Because target is cleared first, a second call hits this check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.noPostsTextView = null;
    target.feedListView = null;
    target.swipeRefreshLayout = null;
    target.loadingProgressBar = null;
    target.loadingMoreContentProgressBar = null;
    target.noMorePostsTextView = null;
    target.expandedContentZoomableImageView = null;
    target.toolbarDetailsContainer = null;
    target.toolbarNameTextView = null;
    target.toolbarDescTextView = null;
  }
}
