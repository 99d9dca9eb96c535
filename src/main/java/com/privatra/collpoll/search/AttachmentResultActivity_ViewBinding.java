/*
 * Looks up the ListView and ProgressBar of AttachmentResultActivity by id and assigns them to its
 * fields. unbind clears them again. The one-argument constructor uses the window's decor view as
 * the root for the lookups.
 */
package com.privatra.collpoll.search;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class AttachmentResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AttachmentResultActivity target;

    @UiThread
    public AttachmentResultActivity_ViewBinding(AttachmentResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttachmentResultActivity_ViewBinding(AttachmentResultActivity target, View source) {
        this.target = target;

        target.searchAttachmentListView = Utils.findRequiredViewAsType(source, R.id.searchAttachmentListView, "field 'searchAttachmentListView'", ListView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingAttachmentProgressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttachmentResultActivity target = this.target;
        if (target == null) {
            // A second call to unbind throws here, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a repeated call fails at the check above.
        this.target = null;

        target.searchAttachmentListView = null;
        target.progressBar = null;
    }
}
