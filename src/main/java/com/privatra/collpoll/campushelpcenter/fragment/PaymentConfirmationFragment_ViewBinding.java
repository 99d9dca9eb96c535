/*
 * Binds the three views that PaymentConfirmationFragment uses, finding each by id in the given
 * root view and casting it to its field type, and clears them again on unbind. Each lookup is
 * required, so a missing or wrongly typed view fails at bind time.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class PaymentConfirmationFragment_ViewBinding implements Unbinder {
    private PaymentConfirmationFragment target;

    @UiThread
    public PaymentConfirmationFragment_ViewBinding(PaymentConfirmationFragment target, View source) {
        this.target = target;
        target.paymentsWebView = Utils.findRequiredViewAsType(source, R.id.paymentsWebView, "field 'paymentsWebView'", CollPollWebView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentConfirmationFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.paymentsWebView = null;
        target.loadingProgressBar = null;
        target.errorTextView = null;
    }
}
