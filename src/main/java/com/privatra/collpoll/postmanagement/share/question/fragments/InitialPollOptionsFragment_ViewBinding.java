/*
 * Binds InitialPollOptionsFragment's two views from a given root and forwards clicks on the
 * more-options view to onAddMoreClick. unbind may run only once; it clears the fragment's fields,
 * removes the listener and drops the reference.
 */
package com.privatra.collpoll.postmanagement.share.question.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class InitialPollOptionsFragment_ViewBinding implements Unbinder {
    private InitialPollOptionsFragment target;

    private View addMoreView;

    @UiThread
    public InitialPollOptionsFragment_ViewBinding(final InitialPollOptionsFragment target, View source) {
        this.target = target;

        // An optional lookup returns null instead of failing when the id is absent, which matches
        // the null checks the fragment makes before each use of optionsContainer.
        target.optionsContainer = Utils.findOptionalViewAsType(source, R.id.optionsContainer, "field 'optionsContainer'", LinearLayout.class);
        // The more-options view is required: binding throws if the layout lacks it, even though
        // the fragment marks that field nullable.
        addMoreView = Utils.findRequiredView(source, R.id.moreOptionsTextView, "method 'onAddMoreClick'");
        target.moreOptionsTextView = Utils.castView(addMoreView, R.id.moreOptionsTextView, "field 'moreOptionsTextView'", TextView.class);
        addMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitialPollOptionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionsContainer = null;
        target.moreOptionsTextView = null;

        addMoreView.setOnClickListener(null);
        addMoreView = null;
    }
}
