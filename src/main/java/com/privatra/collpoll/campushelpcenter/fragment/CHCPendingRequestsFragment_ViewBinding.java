/*
 * Connects the pending-requests fragment to the views of an inflated layout and later detaches
 * them. The constructor finds each view by id under the given root and assigns it to the
 * fragment's package-visible fields, which share the names of their ids. unbind() clears them when
 * the fragment's view goes away. The constructor must run before the fragment touches any bound
 * field, and unbind() may run only once.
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

/**
 * Implements Butter Knife's Unbinder: the instance keeps the fragment until unbind() releases it.
 */
public class CHCPendingRequestsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); unbind() uses that null to reject a second call.
     */
    private CHCPendingRequestsFragment target;

    /**
     * Each lookup throws if its id is missing or the view has a different type, so a layout change
     * that drops an id fails during binding.
     */
    @UiThread
    public CHCPendingRequestsFragment_ViewBinding(CHCPendingRequestsFragment target, View source) {
        this.target = target;

        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
        target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'filtersContainer'", FlexboxLayout.class);
        target.pendingRequestsSearchView = Utils.findRequiredViewAsType(source, R.id.pendingRequestsSearchView, "field 'pendingRequestsSearchView'", SearchView.class);
        target.pendingRequestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pendingRequestsRecyclerView, "field 'pendingRequestsRecyclerView'", RecyclerView.class);
        target.pendingRequestsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pendingRequestsSwipeRefreshLayout, "field 'pendingRequestsSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.filterIconContainer = Utils.findRequiredViewAsType(source, R.id.filterIconContainer, "field 'filterIconContainer'", FrameLayout.class);
        target.filterCountTextView = Utils.findRequiredViewAsType(source, R.id.filterCountTextView, "field 'filterCountTextView'", TextView.class);
    }

    /**
     * Annotated so that any override of unbind() must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        CHCPendingRequestsFragment target = this.target;
        // Checked before clearing, so a second unbind() throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first so the unbinder stops referencing the fragment.
        this.target = null;

        // Every field the constructor set is nulled, so the fragment keeps no views after its view
        // is destroyed.
        target.errorTextView = null;
        target.dummyView = null;
        target.filtersContainer = null;
        target.pendingRequestsSearchView = null;
        target.pendingRequestsRecyclerView = null;
        target.pendingRequestsSwipeRefreshLayout = null;
        target.filterIconContainer = null;
        target.filterCountTextView = null;
    }
}
