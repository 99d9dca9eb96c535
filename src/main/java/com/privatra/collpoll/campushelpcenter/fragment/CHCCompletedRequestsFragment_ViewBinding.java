/*
 * Generated ButterKnife binder for CHCCompletedRequestsFragment. The constructor looks up each
 * required view in the inflated layout by id and assigns it to the fragment's package-visible
 * fields. unbind() nulls those same fields so the fragment stops holding views after teardown.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class CHCCompletedRequestsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() clears it, and that null value is what marks the binding as
   * released.
   */
  private CHCCompletedRequestsFragment target;

  @UiThread
  public CHCCompletedRequestsFragment_ViewBinding(CHCCompletedRequestsFragment target, View source) {
    this.target = target;

    // Each findRequiredView call throws if the id is absent from the source view or the view has
    // the wrong type, so a layout change fails here at bind time rather than later.
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'filtersContainer'", FlexboxLayout.class);
    target.completedRequestsSearchView = Utils.findRequiredViewAsType(source, R.id.completedRequestsSearchView, "field 'completedRequestsSearchView'", SearchView.class);
    target.completedRequestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.completedRequestsRecyclerView, "field 'completedRequestsRecyclerView'", RecyclerView.class);
    target.completedRequestsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.completedRequestsSwipeRefreshLayout, "field 'completedRequestsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.filterIconContainer = Utils.findRequiredViewAsType(source, R.id.filterIconContainer, "field 'filterIconContainer'", FrameLayout.class);
    target.filterCountTextView = Utils.findRequiredViewAsType(source, R.id.filterCountTextView, "field 'filterCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CHCCompletedRequestsFragment target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call hits the check
    // above.
    this.target = null;

    target.errorTextView = null;
    target.dummyView = null;
    target.filtersContainer = null;
    target.completedRequestsSearchView = null;
    target.completedRequestsRecyclerView = null;
    target.completedRequestsSwipeRefreshLayout = null;
    target.filterIconContainer = null;
    target.filterCountTextView = null;
  }
}
