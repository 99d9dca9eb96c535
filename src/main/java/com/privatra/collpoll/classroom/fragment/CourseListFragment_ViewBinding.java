/*
 * Connects the four view fields of CourseListFragment to views in an inflated layout and clears
 * them again. The constructor looks up each view by id and type, and unbind sets the same fields
 * back to null.
 */
package com.privatra.collpoll.classroom.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CourseListFragment_ViewBinding implements Unbinder {
    private CourseListFragment target;

    @UiThread
    public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
        this.target = target;

        // Each view must be present and of the given class; findRequiredViewAsType fails
        // otherwise.
        target.classListView = Utils.findRequiredViewAsType(source, R.id.classListView, "field 'classListView'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noClassesFoundTextView = Utils.findRequiredViewAsType(source, R.id.noClassesFoundTextView, "field 'noClassesFoundTextView'", TextView.class);
        target.classListSearchView = Utils.findRequiredViewAsType(source, R.id.classListSearchView, "field 'classListSearchView'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListFragment target = this.target;
        // A null target marks a finished unbind, so a second call throws IllegalStateException
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classListView = null;
        target.swipeRefreshLayout = null;
        target.noClassesFoundTextView = null;
        target.classListSearchView = null;
    }
}
