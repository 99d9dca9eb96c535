/*
 * Fills the activity's four view fields by resource id from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind nulls the
 * stored target before clearing the fields, so it can succeed only once and a second call throws
 * IllegalStateException.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public class MultipleQuestionsReportActivity_ViewBinding implements Unbinder {
    private MultipleQuestionsReportActivity target;

    @UiThread
    public MultipleQuestionsReportActivity_ViewBinding(MultipleQuestionsReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultipleQuestionsReportActivity_ViewBinding(MultipleQuestionsReportActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's type; the quoted description is used only in the
        // exception raised when the id is missing or its view has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleQuestionsErrorTextView = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsErrorTextView, "field 'multipleQuestionsErrorTextView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleQuestionsReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.multipleQuestionsErrorTextView = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
