/*
 * Binds the list and progress bar of PeopleBoothResultActivity. It also routes list item clicks to
 * onListItemClick, passing the row view and position but not the parent or id. unbind nulls both
 * fields and detaches the click listener.
 */
package com.privatra.collpoll.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PeopleBoothResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind fails the check there.
     */
    private PeopleBoothResultActivity target;

    /**
     * Holds the list view separately, so unbind can still detach the listener after the target's
     * fields are nulled.
     */
    private View searchResultListViewSource;

    @UiThread
    public PeopleBoothResultActivity_ViewBinding(PeopleBoothResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleBoothResultActivity_ViewBinding(final PeopleBoothResultActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the click method that need this view, for the error
        // raised when it is missing.
        view = Utils.findRequiredView(source, R.id.searchResultListView, "field 'searchResultListView' and method 'onListItemClick'");
        target.searchResultListView = Utils.castView(view, R.id.searchResultListView, "field 'searchResultListView'", ListView.class);
        searchResultListViewSource = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the clicked row view and position are passed on. The activity reads the
                // row's name from that view.
                target.onListItemClick(itemView, position);
            }
        });
        target.loadingMoreContentProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingMoreProgressBar, "field 'loadingMoreContentProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleBoothResultActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of failing on a null target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchResultListView = null;
        target.loadingMoreContentProgressBar = null;

        ((AdapterView<?>) searchResultListViewSource).setOnItemClickListener(null);
        searchResultListViewSource = null;
    }
}
