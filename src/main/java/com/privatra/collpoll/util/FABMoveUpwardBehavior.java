/*
 * Lifts the view it is attached to out of a Snackbar's way in a CoordinatorLayout. It tracks only
 * Snackbar layouts, shifts the child up as the snackbar slides, and animates it back to its rest
 * position once the snackbar is removed.
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public class FABMoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {
    public FABMoveUpwardBehavior() {
    }

    public FABMoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The snackbar's visible height becomes a negative offset capped at 0: height 48 at
        // translation 48 (hidden) gives 0, and at translation 0 gives -48.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        ViewCompat.animate(child).translationY(0).start();
    }
}
