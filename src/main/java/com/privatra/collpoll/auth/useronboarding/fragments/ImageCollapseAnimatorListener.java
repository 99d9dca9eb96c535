/*
 * Finishes collapsing the zoomed profile picture: whether the animation ends or is cancelled, it
 * shows the thumbnail again, hides the fragment's zoomed view and clears expandAnimator, so the
 * next expansion starts from a known state.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mikhaellopez.circularimageview.CircularImageView;

class ImageCollapseAnimatorListener extends AnimatorListenerAdapter {
    final CircularImageView view;
    final OnBoardingProfilePictureSelectionFragment fragment;

    ImageCollapseAnimatorListener(OnBoardingProfilePictureSelectionFragment fragment,
                                  CircularImageView view) {
        super();
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Cancel does the same as end, so cancelling a collapse to start a new expansion still
     * restores the thumbnail first.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        this.view.setAlpha(1f);
        fragment.expandedContentZoomableImageView.setVisibility(View.GONE);
        fragment.expandAnimator = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.setAlpha(1f);
        fragment.expandedContentZoomableImageView.setVisibility(View.GONE);
        fragment.expandAnimator = null;
    }
}
