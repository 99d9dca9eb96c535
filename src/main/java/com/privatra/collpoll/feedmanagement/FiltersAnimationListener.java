/*
 * Restores FiltersActivity's state when its zoom animation stops: the original view is made fully
 * opaque again, the expanded image is hidden, and the activity's runningAnimator is cleared.
 */
package com.privatra.collpoll.feedmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FiltersAnimationListener extends AnimatorListenerAdapter {
    final View view;
    final FiltersActivity filtersActivity;

    FiltersAnimationListener(FiltersActivity filtersActivity, View view) {
        super();
        this.filtersActivity = filtersActivity;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1f);
        filtersActivity.expandedContentZoomableImageView.setVisibility(View.GONE);
        filtersActivity.runningAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setAlpha(1f);
        filtersActivity.expandedContentZoomableImageView.setVisibility(View.GONE);
        filtersActivity.runningAnimator = null;
    }
}
