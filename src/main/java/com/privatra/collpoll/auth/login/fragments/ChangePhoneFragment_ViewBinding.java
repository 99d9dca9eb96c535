/*
 * Wires ChangePhoneFragment's bound fields and click handlers to views in an inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and fails when one is
 * missing or of the wrong type. Debounced listeners on the send and verify buttons call sendOtp
 * and verifyOtp. unbind clears everything and may run only once.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class ChangePhoneFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, and that null marks the bindings as cleared.
     */
    private ChangePhoneFragment target;

    /**
     * Kept only so that unbind can detach the click listener from this view.
     */
    private View sendOtpView;

    private View verifyOtpView;

    @UiThread
    public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
        this.target = target;

        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        target.newPhoneEditText = Utils.findRequiredViewAsType(source, R.id.newPhoneEditText, "field 'newPhoneEditText'", EditText.class);
        target.confirmPhoneEditText = Utils.findRequiredViewAsType(source, R.id.confirmPhoneEditText, "field 'confirmPhoneEditText'", EditText.class);
        target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otpEditText, "field 'otpEditText'", EditText.class);
        target.otpContainer = Utils.findRequiredViewAsType(source, R.id.otpContainer, "field 'otpContainer'", LinearLayout.class);
        sendOtpView = Utils.findRequiredView(source, R.id.sendOtpButton, "method 'sendOtp'");
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a quick double tap starts one request.
        sendOtpView.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        target.sendOtp();
                    }
                });
        verifyOtpView = Utils.findRequiredView(source, R.id.verifyOtpButton, "method 'verifyOtp'");
        verifyOtpView.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View v)
                    {
                        target.verifyOtp();
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.passwordEditText = null;
        target.newPhoneEditText = null;
        target.confirmPhoneEditText = null;
        target.otpEditText = null;
        target.otpContainer = null;

        // Removing the listeners means the views no longer hold a reference to the fragment
        // through the anonymous listener classes.
        sendOtpView.setOnClickListener(null);
        sendOtpView = null;
        verifyOtpView.setOnClickListener(null);
        verifyOtpView = null;
    }
}
