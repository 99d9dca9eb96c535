/*
 * Assigns the five view fields of a BifurcationActivity by finding views by id, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so it needs
 * the content view to be set already. Each required lookup raises an exception naming the field if
 * its view is missing or has the wrong type.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class BifurcationActivity_ViewBinding implements Unbinder {
    private BifurcationActivity target;

    @UiThread
    public BifurcationActivity_ViewBinding(BifurcationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BifurcationActivity_ViewBinding(BifurcationActivity target, View source) {
        this.target = target;

        target.courseCreditsTextView = Utils.findRequiredViewAsType(source, R.id.courseCreditsTextView, "field 'courseCreditsTextView'", TextView.class);
        target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
        target.resultsLinearLayout = Utils.findRequiredViewAsType(source, R.id.nonPrimaryResultsLinearLayout, "field 'resultsLinearLayout'", LinearLayout.class);
        target.headerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.courseHeaderRelativeLayout, "field 'headerRelativeLayout'", RelativeLayout.class);
        target.testResultLinearLayout = Utils.findRequiredViewAsType(source, R.id.testResultLinearLayout, "field 'testResultLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding works only once. The target is cleared first, so a second call throws. Then
        // each field is nulled so the activity stops holding its views.
        BifurcationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseCreditsTextView = null;
        target.courseNameTextView = null;
        target.resultsLinearLayout = null;
        target.headerRelativeLayout = null;
        target.testResultLinearLayout = null;
    }
}
