/*
 * Looks up the activity's three views by id in the given root view, the window's decor view by
 * default, and assigns them to its fields. A required view that is missing or of the wrong type
 * raises an error naming the field. unbind() nulls those fields and throws if called a second
 * time.
 */
package com.privatra.collpoll.feedmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ActedUsersListActivity_ViewBinding implements Unbinder {
    private ActedUsersListActivity target;

    @UiThread
    public ActedUsersListActivity_ViewBinding(ActedUsersListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActedUsersListActivity_ViewBinding(ActedUsersListActivity target, View source) {
        this.target = target;

        target.noUsersFoundTextView = Utils.findRequiredViewAsType(source, R.id.noUsersFoundTextView, "field 'noUsersFoundTextView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.userListRecyclerView = Utils.findRequiredViewAsType(source, R.id.userListRecyclerView, "field 'userListRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActedUsersListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noUsersFoundTextView = null;
        target.swipeRefreshLayout = null;
        target.userListRecyclerView = null;
    }
}
