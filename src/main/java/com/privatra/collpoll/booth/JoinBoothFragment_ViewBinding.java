/*
 * ButterKnife binding for JoinBoothFragment. The constructor finds the list, progress bar and
 * empty-text views by id in the inflated layout, checks that each has the expected type, and
 * assigns it to the fragment's field. unbind clears those fields again.
 */
package com.privatra.collpoll.booth;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class JoinBoothFragment_ViewBinding implements Unbinder {
    private JoinBoothFragment target;

    @UiThread
    public JoinBoothFragment_ViewBinding(JoinBoothFragment target, View source) {
        this.target = target;

        target.boothListView = Utils.findRequiredViewAsType(source, R.id.boothListView, "field 'boothListView'", ListView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.boothLoadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
        target.noBoothsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noBoothsFoundTextView, "field 'noBoothsFoundTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinBoothFragment target = this.target;
        // unbind works only once: target is cleared on the first call, so a second call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.boothListView = null;
        target.loadingProgressBar = null;
        target.noBoothsFoundTextView = null;
    }
}
