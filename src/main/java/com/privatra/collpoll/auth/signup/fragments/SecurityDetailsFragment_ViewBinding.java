/*
 * Connects SecurityDetailsFragment's annotated fields and handlers to the views under a root view.
 * The constructor looks up each view by id and assigns it to the fragment. It attaches a
 * TextWatcher that calls updateUser after each change to the mobile number, plus click listeners
 * for the terms link and the sign-up button. It keeps those views and the watcher so unbind can
 * detach them, and unbind may run only once per binding.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class SecurityDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to detect a second call.
     */
    private SecurityDetailsFragment target;

    private View mobileNumberView;
    private TextWatcher mobileNumberTextWatcher;
    private View termsAndConditionsView;
    private View signUpButtonView;

    @UiThread
    public SecurityDetailsFragment_ViewBinding(final SecurityDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type. The description string names
        // the field in that error.
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText' and method 'updateUser'");
        target.mobileNumberEditText = Utils.castView(view, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", EditText.class);
        mobileNumberView = view;
        // Only afterTextChanged forwards, so the fragment sees the finished text once per edit.
        mobileNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.updateUser(s);
            }
        };
        ((TextView) view).addTextChangedListener(mobileNumberTextWatcher);
        target.termsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsAndConditionsCheckBox, "field 'termsAndConditionsCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.termsAndConditionsTextView2, "method 'onClickTermsAndCondition'");
        termsAndConditionsView = view;
        // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not
        // open the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTermsAndCondition();
            }
        });
        view = Utils.findRequiredView(source, R.id.signUpButton, "method 'signUp'");
        signUpButtonView = view;
        // Debouncing here also keeps a double tap from running signUp, and so the request, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.signUp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityDetailsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordEditText = null;
        target.confirmPasswordEditText = null;
        target.mobileNumberEditText = null;
        target.termsAndConditionsCheckBox = null;

        ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberTextWatcher);
        // The watcher is removed before its reference is dropped, so later edits no longer reach
        // the fragment.
        mobileNumberTextWatcher = null;
        mobileNumberView = null;
        termsAndConditionsView.setOnClickListener(null);
        termsAndConditionsView = null;
        // Clearing the click listeners releases the fragment captured by the anonymous listeners.
        signUpButtonView.setOnClickListener(null);
        signUpButtonView = null;
    }
}
