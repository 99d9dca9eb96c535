/*
 * Connects ChooseSalutationDialogFragment's annotated fields to views found by id in the given
 * root view, and sends submit button clicks to onSubmitRatingClicked. unbind reverses this.
 */
package com.privatra.collpoll.usermanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ChooseSalutationDialogFragment_ViewBinding implements Unbinder {

    private ChooseSalutationDialogFragment target;

    private View submitSalutationView;


    @UiThread
    public ChooseSalutationDialogFragment_ViewBinding(final ChooseSalutationDialogFragment target,
            View source) {
        this.target = target;
        // If a required view is missing from the layout, this lookup throws, and the label passed
        // names the field in that error.
        target.salutationAppCompatSpinner = Utils
                .findRequiredViewAsType(source, R.id.salutationAppCompatSpinner,
                        "field 'salutationAppCompatSpinner'", AppCompatSpinner.class);
        target.userNameTextView = Utils
                .findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'",
                        TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submitSalutationButton, "method 'onSubmitRatingClicked'");
        submitSalutationView = view;
        // The debouncing listener drops rapid repeat taps, so one tap sends at most one salutation
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onSubmitRatingClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseSalutationDialogFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.salutationAppCompatSpinner = null;
        target.userNameTextView = null;

        // Removing the click listener drops its reference to the fragment, so the fragment is no
        // longer held through the button.
        submitSalutationView.setOnClickListener(null);
        submitSalutationView = null;
    }
}
