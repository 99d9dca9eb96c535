/*
 * Finds the frame view that MessConsoleActivity marks with @BindView, assigns it into the
 * activity's field, and clears that field again on unbind.
 */
package com.privatra.collpoll.messconsole;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MessConsoleActivity_ViewBinding implements Unbinder {
    private MessConsoleActivity activity;

    @UiThread
    public MessConsoleActivity_ViewBinding(MessConsoleActivity activity) {
        // With no root given, the search starts from the window's decor view, so setContentView
        // must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessConsoleActivity_ViewBinding(MessConsoleActivity activity, View source) {
        this.activity = activity;
        activity.messConsoleFrameLayout = Utils.findRequiredViewAsType(source, R.id.messConsoleFrameLayout, "field 'messConsoleFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessConsoleActivity target = this.activity;
        // A second unbind throws, because the first one cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.messConsoleFrameLayout = null;
    }
}
