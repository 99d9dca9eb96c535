/*
 * Wraps a layout whose only view is its root, a MathViewProgressBar, and exposes it both through
 * getRoot and through the field bar. inflate creates the layout, and bind casts the root without
 * any child lookups.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.quizresponse.MathViewProgressBar;

import java.util.Objects;

public final class ActivityTimedQuizSummaryBinding implements ViewBinding {

    /**
     * The Root View of this layout
     */
    @NonNull
    private final MathViewProgressBar root;

    /**
     * The same view as the root of this layout.
     */
    @NonNull
    public final MathViewProgressBar bar;

    /**
     * bind passes the same object for both arguments.
     */
    private ActivityTimedQuizSummaryBinding(@NonNull MathViewProgressBar rootView,
            @NonNull MathViewProgressBar bar) {
        this.root = rootView;
        this.bar = bar;
    }

    @Override
    @NonNull
    public MathViewProgressBar getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTimedQuizSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimedQuizSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind always receives the MathViewProgressBar
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_timed_quiz_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimedQuizSummaryBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming rootView. A root of any other type fails at
        // the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        MathViewProgressBar bar = (MathViewProgressBar) rootView;

        return new ActivityTimedQuizSummaryBinding((MathViewProgressBar) rootView, bar);
    }
}
