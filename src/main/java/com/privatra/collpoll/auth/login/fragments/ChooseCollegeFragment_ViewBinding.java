/*
 * Binds ChooseCollegeFragment's three view fields and sends clicks on the select-college view to
 * onProceedClick through a debounced listener. unbind sets the fields to null, removes the
 * listener and throws if run a second time.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class ChooseCollegeFragment_ViewBinding implements Unbinder {

    private ChooseCollegeFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View selectCollegeView;

    @UiThread
    public ChooseCollegeFragment_ViewBinding(final ChooseCollegeFragment target, View source) {
        this.target = target;

        View view;
        target.domainNameEditText = Utils.findRequiredViewAsType(source, R.id.domainNameEditText, "field 'domainNameEditText'", EditText.class);
        // One lookup serves both the field and the click handler; castView then fails if the view
        // is not a TextView.
        view = Utils.findRequiredView(source, R.id.selectCollegeTextView, "field 'selectCollegeTextView' and method 'onProceedClick'");
        target.selectCollegeTextView = Utils.castView(view, R.id.selectCollegeTextView, "field 'selectCollegeTextView'", TextView.class);
        selectCollegeView = view;
        // The debouncing listener drops clicks until the main thread re-enables them, which works
        // alongside the fragment's own requestInFlight guard.
        view.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        target.onProceedClick();
                    }
                });
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCollegeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.domainNameEditText = null;
        target.selectCollegeTextView = null;
        target.errorTextView = null;

        // Detaching the listener means the view no longer holds a reference to the fragment.
        selectCollegeView.setOnClickListener(null);
        selectCollegeView = null;
    }
}
