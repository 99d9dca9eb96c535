/*
 * Binds the activity's two view fields from its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks each view up by id
 * in the given root, failing when a view is missing or of the wrong type. unbind nulls the
 * activity reference, so a second call throws.
 */
package com.privatra.collpoll.auth.signup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity activity;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity activity, View source) {
        this.activity = activity;
        activity.collegeLoadingProgressbar = Utils.findRequiredViewAsType(source, R.id.collegeLoadingProgressBar, "field 'collegeLoadingProgressbar'", ProgressBar.class);
        activity.poweredByTextView = Utils.findRequiredViewAsType(source, R.id.poweredByTextView, "field 'poweredByTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.collegeLoadingProgressbar = null;
        activity.poweredByTextView = null;
    }
}
