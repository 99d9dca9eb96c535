/*
 * Runs the step after an application succeeds. When the animation starts, the form is hidden and
 * the lottie view shown. When it ends, the action bar returns, the shared opportunity is marked as
 * applied and the apply screen is closed through the view model.
 */
package com.privatra.collpoll.placement.fragment;

import android.animation.Animator;
import android.view.View;

import com.privatra.collpoll.placement.dto.Opportunity;

/**
 * Shows the success animation and marks the opportunity as applied when it ends.
 */
class ApplyOpportunityAnimatorListener implements Animator.AnimatorListener {

    final ApplyOpportunityFragment fragment;

    ApplyOpportunityAnimatorListener(ApplyOpportunityFragment frag) {
        fragment = frag;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.binding.contentLinearLayout.setVisibility(View.GONE);
        fragment.binding.lottieView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.showActionBar();
        Opportunity opportunity = fragment.opportunityViewModel.getOpportunity().getValue();
        if(opportunity != null) {
            // Setting the value again, even to the same object, notifies getOpportunity's
            // observers so they redraw with the new application id.
            opportunity.setApplicationId(1);
            fragment.opportunityViewModel.getOpportunity().setValue(opportunity);
        }
        // Runs even when no opportunity is held, so the apply screen always closes when the
        // animation ends.
        fragment.opportunityViewModel.getShowApplyScreen().setValue(false);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
