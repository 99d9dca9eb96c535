/*
 * Binds PersonalDetailsFragment's salutation spinner, name and email fields, and gender group from
 * the layout, and routes debounced Next clicks to switchView. Only the Next button view is kept,
 * because it is the only one with a listener to remove. unbind nulls the target first as a cleared
 * marker, throws on a second call, then nulls the six view fields and removes the click listener.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PersonalDetailsFragment_ViewBinding implements Unbinder {

    private PersonalDetailsFragment target;

    /**
     * Held only so unbind can clear its click listener; the other views need no cleanup beyond
     * nulling the fragment's fields.
     */
    private View nextButtonView;

    @UiThread
    public PersonalDetailsFragment_ViewBinding(final PersonalDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each required, typed lookup fails during binding if the id is missing or the view has a
        // different class.
        target.salutationAppCompatSpinner = Utils.findRequiredViewAsType(source, R.id.salutationAppCompatSpinner, "field 'salutationAppCompatSpinner'", AppCompatSpinner.class);
        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
        target.middleNameEditText = Utils.findRequiredViewAsType(source, R.id.middleNameEditText, "field 'middleNameEditText'", EditText.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
        target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.nextButton, "method 'switchView'");
        nextButtonView = view;
        // The debouncing listener keeps rapid taps from running the validation and the host
        // callback several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDetailsFragment target = this.target;
        // Rejects a second unbind, whose cleanup would otherwise dereference the already nulled
        // button view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.salutationAppCompatSpinner = null;
        target.firstNameEditText = null;
        target.middleNameEditText = null;
        target.lastNameEditText = null;
        target.emailEditText = null;
        target.genderRadioGroup = null;

        // Removing the listener stops a later click from running switchView against the cleared
        // fields.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
