/*
 * Wires a CollegeSelectionFragment's view fields and callbacks to an inflated layout, then undoes
 * that wiring on request. The constructor looks up required views under the given root and assigns
 * them to the fragment. It attaches a text watcher that calls onIdUpdate after each edit of the
 * registration ID field, plus debounced click listeners for the help and submit buttons. It keeps
 * the views that carry listeners so unbind can detach them later. unbind may run only once per
 * binding, and a second call throws.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CollegeSelectionFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled first in unbind, so a null value marks the binding as
     * already cleared.
     */
    private CollegeSelectionFragment target;

    private View registrationIdView;
    /**
     * Kept so unbind can pass this exact watcher instance to removeTextChangedListener.
     */
    private TextWatcher registrationIdTextWatcher;
    private View contactSupportView;
    private View submitDetailsView;

    @UiThread
    public CollegeSelectionFragment_ViewBinding(final CollegeSelectionFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without this id fails here rather than leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.registrationIdEditText, "field 'registrationIdEditText' and method 'onIdUpdate'");
        target.registrationIdEditText = Utils.castView(view, R.id.registrationIdEditText, "field 'registrationIdEditText'", EditText.class);
        registrationIdView = view;
        registrationIdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged reacts, so onIdUpdate runs once per edit, after the text
                // has changed.
                target.onIdUpdate();
            }
        };
        ((TextView) view).addTextChangedListener(registrationIdTextWatcher);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.facultyRedirectionTextView = Utils.findRequiredViewAsType(source, R.id.facultyRedirectionTextView, "field 'facultyRedirectionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contactSupportButton, "method 'onHelpClick'");
        contactSupportView = view;
        // The debouncing listener is used so a burst of taps does not open help several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.submitDetailsButton, "method 'chooseCollege'");
        submitDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCollege();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeSelectionFragment target = this.target;
        // Guards against a double unbind; the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registrationIdEditText = null;
        target.errorTextView = null;
        target.facultyRedirectionTextView = null;

        ((TextView) registrationIdView).removeTextChangedListener(registrationIdTextWatcher);
        // The watcher is removed before the references are dropped, so later edits no longer reach
        // the unbound fragment.
        registrationIdTextWatcher = null;
        registrationIdView = null;

        contactSupportView.setOnClickListener(null);
        contactSupportView = null;

        submitDetailsView.setOnClickListener(null);
        submitDetailsView = null;
    }
}
