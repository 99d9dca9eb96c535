/*
 * Connects SeeMoreFragment's six @BindView fields to the views of its inflated layout, and later
 * sets them back to null. ButterKnife.bind(this, view) returns an instance of this class as the
 * Unbinder that SeeMoreFragment stores.
 */
package com.privatra.collpoll.placement.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class SeeMoreFragment_ViewBinding implements Unbinder {
    private SeeMoreFragment target;

    @UiThread
    public SeeMoreFragment_ViewBinding(SeeMoreFragment target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing from the
        // layout or the view has a different type, and its message includes the quoted field name.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
        target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLinearLayout, "field 'noInternetLinearLayout'", LinearLayout.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
        target.eligibleBranchesTextView = Utils.findRequiredViewAsType(source, R.id.eligibleBranchesTextView, "field 'eligibleBranchesTextView'", TextView.class);
        target.eligibleBranchesFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.eligibleBranchesFlexboxLayout, "field 'eligibleBranchesFlexboxLayout'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes a second unbind call throw
        // IllegalStateException, which is why SeeMoreFragment sets its unbinder to null after
        // calling it.
        SeeMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any callback that touches these fields after onDestroyView fails
        // with a NullPointerException.
        target.progressBar = null;
        target.errorLinearLayout = null;
        target.noInternetLinearLayout = null;
        target.contentLinearLayout = null;
        target.eligibleBranchesTextView = null;
        target.eligibleBranchesFlexboxLayout = null;
    }
}
