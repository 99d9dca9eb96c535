/*
 * Looks up each bound view of a CHCRequestHistoryFragment in its inflated layout, stores it in the
 * fragment's fields, and clears those fields again on unbind. ButterKnife.bind in the fragment's
 * onCreateView creates it, and it keeps a reference to the fragment until unbind.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public class CHCRequestHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private CHCRequestHistoryFragment target;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws here with the field
     * description, instead of leaving the field null. dummyView uses findRequiredView because it
     * is held as a plain View.
     */
    @UiThread
    public CHCRequestHistoryFragment_ViewBinding(CHCRequestHistoryFragment target, View source) {
        this.target = target;

        target.requestListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.requestListSwipeRefreshLayout, "field 'requestListSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.requestListRecyclerView = Utils.findRequiredViewAsType(source, R.id.requestListRecyclerView, "field 'requestListRecyclerView'", RecyclerView.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.requestsTypeTabLayout = Utils.findRequiredViewAsType(source, R.id.requestsTypeTabLayout, "field 'requestsTypeTabLayout'", TabLayout.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", RelativeLayout.class);
        target.dummyView = Utils.findRequiredView(source, R.id.dummyView, "field 'dummyView'");
        target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'filtersContainer'", FlexboxLayout.class);
        target.filterIconContainer = Utils.findRequiredViewAsType(source, R.id.filterIconContainer, "field 'filterIconContainer'", FrameLayout.class);
        target.filterCountTextView = Utils.findRequiredViewAsType(source, R.id.filterCountTextView, "field 'filterCountTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CHCRequestHistoryFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's fields no longer point at the old views, and code that still
        // runs sees null; the fragment's isLoading observer checks for that null.
        target.requestListSwipeRefreshLayout = null;
        target.requestListRecyclerView = null;
        target.errorTextView = null;
        target.requestsTypeTabLayout = null;
        target.searchContainer = null;
        target.dummyView = null;
        target.filtersContainer = null;
        target.filterIconContainer = null;
        target.filterCountTextView = null;
    }
}
