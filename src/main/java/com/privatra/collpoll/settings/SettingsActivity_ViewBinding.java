/*
 * Connects SettingsActivity to its layout through ButterKnife. The constructor looks up each view
 * by id under a root view, stores it in the activity's matching field, and gives the email, phone
 * and password rows debouncing click listeners that call the activity's click methods. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.privatra.collpoll.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private SettingsActivity activity;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View emailChangeLayout;
    private View phoneChangeLayout;
    private View passwordChangeLayout;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Binding from an activity searches its whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.activity = target;

        // Each lookup carries a description naming the field, so a missing or wrongly typed view
        // can be reported by name.
        target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.appVersionTextView, "field 'appVersionTextView'", TextView.class);
        target.activitySettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.activitySettingsLinearLayout, "field 'activitySettingsLinearLayout'", LinearLayout.class);
        target.emailDetailTextView = Utils.findRequiredViewAsType(source, R.id.emailDetailTextView, "field 'emailDetailTextView'", TextView.class);
        target.phoneDetailTextView = Utils.findRequiredViewAsType(source, R.id.phoneDetailTextView, "field 'phoneDetailTextView'", TextView.class);
        target.emailVerificationPendingTextView = Utils.findRequiredViewAsType(source, R.id.emailVerificationPendingTextView, "field 'emailVerificationPendingTextView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.settingsSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        emailChangeLayout = Utils.findRequiredView(source, R.id.emailChangeLinearLayout, "method 'onEmailChangeClick'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap opens the email screen once.
        emailChangeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmailChangeClick();
            }
        });

        phoneChangeLayout = Utils.findRequiredView(source, R.id.phoneChangeLinearLayout, "method 'onPhoneChangeClick'");
        phoneChangeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPhoneChangeClick();
            }
        });

        passwordChangeLayout = Utils.findRequiredView(source, R.id.passwordChangeLinearLayout, "method 'onPasswordChangeClick'");
        passwordChangeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPasswordChangeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.activity;

        // A second unbind throws here, before it could touch the fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.appVersionTextView = null;
        target.activitySettingsLinearLayout = null;
        target.emailDetailTextView = null;
        target.phoneDetailTextView = null;
        target.emailVerificationPendingTextView = null;
        target.swipeRefreshLayout = null;

        // Detaching each listener drops its reference to the activity, which it holds through
        // target.
        emailChangeLayout.setOnClickListener(null);
        emailChangeLayout = null;
        phoneChangeLayout.setOnClickListener(null);
        phoneChangeLayout = null;
        passwordChangeLayout.setOnClickListener(null);
        passwordChangeLayout = null;
    }
}
