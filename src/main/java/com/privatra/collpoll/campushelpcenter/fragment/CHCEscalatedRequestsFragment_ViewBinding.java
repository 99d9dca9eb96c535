/*
 * Connects the escalated-requests fragment to the views of an inflated layout and later detaches
 * them. The constructor looks up each view by id under the given root and stores it in a
 * package-visible field of the fragment. unbind() clears those fields again. The constructor must
 * run once per inflated view before any field is used, and unbind() may run only once after it.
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
 * Butter Knife's Unbinder contract: the instance keeps the fragment until unbind() drops it.
 */
public class CHCEscalatedRequestsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); unbind() uses that null to detect a second call.
     */
    private CHCEscalatedRequestsFragment target;

    /**
     * Each lookup throws if the id is missing from the layout or the view is of another type, so a
     * layout without one of these ids fails here.
     */
    @UiThread
    public CHCEscalatedRequestsFragment_ViewBinding(CHCEscalatedRequestsFragment target, View source) {
        this.target = target;

        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
        target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'filtersContainer'", FlexboxLayout.class);
        // The search, list and refresh views are read from the pendingRequests ids, so the layout
        // used by the escalated fragment must define those ids.
        target.escalatedRequestsSearchView = Utils.findRequiredViewAsType(source, R.id.pendingRequestsSearchView, "field 'escalatedRequestsSearchView'", SearchView.class);
        target.escalatedRequestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pendingRequestsRecyclerView, "field 'escalatedRequestsRecyclerView'", RecyclerView.class);
        target.escalatedRequestsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pendingRequestsSwipeRefreshLayout, "field 'escalatedRequestsSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.filterIconContainer = Utils.findRequiredViewAsType(source, R.id.filterIconContainer, "field 'filterIconContainer'", FrameLayout.class);
        target.filterCountTextView = Utils.findRequiredViewAsType(source, R.id.filterCountTextView, "field 'filterCountTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CHCEscalatedRequestsFragment target = this.target;
        // Checked before anything is cleared, so a repeated unbind() throws instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the unbinder no longer keeps the fragment reachable
        // once the view fields are cleared.
        this.target = null;

        target.errorTextView = null;
        target.dummyView = null;
        target.filtersContainer = null;
        target.escalatedRequestsSearchView = null;
        target.escalatedRequestsRecyclerView = null;
        target.escalatedRequestsSwipeRefreshLayout = null;
        target.filterIconContainer = null;
        target.filterCountTextView = null;
    }
}
