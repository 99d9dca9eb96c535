/*
 * Connects the activity's three annotated view fields to views found by id, failing with a message
 * naming the field when a view is missing or has the wrong type. unbind sets those fields back to
 * null.
 */
package com.privatra.collpoll.academics.attendance.classattendance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ClassAttendanceActivity_ViewBinding implements Unbinder {
    private ClassAttendanceActivity target;

    @UiThread
    public ClassAttendanceActivity_ViewBinding(ClassAttendanceActivity target) {
        // Searches for the views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassAttendanceActivity_ViewBinding(ClassAttendanceActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.classAttendanceSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noClassesFoundTextView = Utils.findRequiredViewAsType(source, R.id.noClassesFoundTextView, "field 'noClassesFoundTextView'", TextView.class);
        target.classListRecyclerView = Utils.findRequiredViewAsType(source, R.id.classListRecyclerView, "field 'classListRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassAttendanceActivity target = this.target;
        // A second call throws, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.noClassesFoundTextView = null;
        target.classListRecyclerView = null;
    }
}
