/*
 * Binds TemplatePollOptionFragment's two template views from a given root, stores them in the
 * fragment's fields, and forwards their clicks to OnMultipleClick and OnYesNoClick. unbind may run
 * only once; it clears the fragment's fields, removes both listeners and drops the references.
 */
package com.privatra.collpoll.postmanagement.share.question.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class TemplatePollOptionFragment_ViewBinding implements Unbinder {
    private TemplatePollOptionFragment target;

    private View multipleView;
    private View yesNoView;

    @UiThread
    public TemplatePollOptionFragment_ViewBinding(final TemplatePollOptionFragment target, View source) {
        this.target = target;

        // Both views are required: if either id is missing from the layout, binding throws with a
        // message that names the quoted field and method.
        multipleView = Utils.findRequiredView(source, R.id.multipleOptionsTextView, "method 'OnMultipleClick'");
        target.multipleTextView = Utils.castView(multipleView, R.id.multipleOptionsTextView, "field 'multipleTextView'", TextView.class);
        // The debounced listener means a fast double tap sends the template to the host only once.
        multipleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnMultipleClick();
            }
        });
        yesNoView = Utils.findRequiredView(source, R.id.yesNoOptionsTextView, "method 'OnYesNoClick'");
        target.yesNoTextView = Utils.castView(yesNoView, R.id.yesNoOptionsTextView, "field 'yesNoTextView'", TextView.class);
        yesNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnYesNoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplatePollOptionFragment target = this.target;
        // target is cleared first, so a repeated unbind throws instead of running again on views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleTextView = null;
        target.yesNoTextView = null;

        multipleView.setOnClickListener(null);
        multipleView = null;
        yesNoView.setOnClickListener(null);
        yesNoView = null;
    }
}
