/*
 * Binds OTPFragment's title and code fields from the layout, and routes debounced clicks on the
 * verify and regenerate buttons to verifyOtp and regenerateOtpCode. The two button views are kept
 * so unbind can remove their listeners. unbind nulls the target first as a cleared marker and
 * throws if called again.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class OTPFragment_ViewBinding implements Unbinder {

    private OTPFragment target;

    private View verifyOtpView;
    private View regenerateOtpView;

    @UiThread
    public OTPFragment_ViewBinding(final OTPFragment target, View source) {
        this.target = target;

        View view;
        // A required, typed lookup: a missing id or a view of the wrong class fails here during
        // binding.
        target.otpTitleTextView = Utils.findRequiredViewAsType(source, R.id.otpTitleTextView, "field 'otpTitleTextView'", TextView.class);
        target.otpEditText = Utils.findRequiredViewAsType(source, R.id.otpEditText, "field 'otpEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verifyOtpButton, "method 'verifyOtp'");
        verifyOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verifyOtp();
            }
        });
        view = Utils.findRequiredView(source, R.id.regenerateOtpButton, "method 'regenerateOtpCode'");
        regenerateOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regenerateOtpCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OTPFragment target = this.target;
        // A second unbind would dereference fields already set to null, so it is rejected up
        // front.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otpTitleTextView = null;
        target.otpEditText = null;

        // Removing the listener stops a later click from calling into the fragment after its views
        // are cleared.
        verifyOtpView.setOnClickListener(null);
        verifyOtpView = null;

        regenerateOtpView.setOnClickListener(null);
        regenerateOtpView = null;
    }
}
