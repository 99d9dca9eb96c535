/*
 * Butter Knife binding for FeedListFragment. It looks up the feed list, refresh layout, status
 * texts, banners and confetti animation in the given root view and stores them in the fragment's
 * fields. It also wires the rate, later and email-verify controls to the fragment's handlers. Only
 * the two-argument constructor exists, so the caller supplies the fragment's root view. unbind
 * must run once, after binding, and it clears every field and detaches the click listeners.
 */
package com.privatra.collpoll.feedmanagement;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public class FeedListFragment_ViewBinding implements Unbinder {
  private FeedListFragment target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View rateButton;

  private View laterButton;

  private View verifyButton;

  @UiThread
  public FeedListFragment_ViewBinding(FeedListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout,
    // naming the field or method in the message, so binding fails at once instead of leaving a
    // null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noPostsTextView = Utils.findRequiredViewAsType(source, R.id.noPostsTextView, "field 'noPostsTextView'", TextView.class);
    target.noMorePostsTextView = Utils.findRequiredViewAsType(source, R.id.noMorePostsTextView, "field 'noMorePostsTextView'", TextView.class);
    target.feedListView = Utils.findRequiredViewAsType(source, R.id.feedListView, "field 'feedListView'", RecyclerView.class);
    target.loadingMoreContentProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingMoreContentProgressBar, "field 'loadingMoreContentProgressBar'", ProgressBar.class);
    target.viewCollPollFeedback = Utils.findRequiredView(source, R.id.viewCollPollFeedback, "field 'viewCollPollFeedback'");
    target.viewEmailVerification = Utils.findRequiredView(source, R.id.viewEmailVerification, "field 'viewEmailVerification'");
    target.viewNPSBanner = Utils.findRequiredView(source, R.id.viewNPSBanner, "field 'viewNPSBanner'");
    target.lottieConfettiView = Utils.findRequiredViewAsType(source, R.id.lottieConfettiView, "field 'lottieConfettiView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.rateButton, "method 'onClickRateButton'");
    rateButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.laterButton, "method 'onClickLaterButton'");
    laterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLaterButton();
      }
    });
    // The verify handler is bound to the view with the verifyTextView id, which is stored as
    // verifyButton.
    view = Utils.findRequiredView(source, R.id.verifyTextView, "method 'onEmailVerifyClick'");
    verifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailVerifyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedListFragment target = this.target;
    // A second unbind throws because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.noPostsTextView = null;
    target.noMorePostsTextView = null;
    target.feedListView = null;
    target.loadingMoreContentProgressBar = null;
    target.viewCollPollFeedback = null;
    target.viewEmailVerification = null;
    target.viewNPSBanner = null;
    target.lottieConfettiView = null;

    rateButton.setOnClickListener(null);
    rateButton = null;
    laterButton.setOnClickListener(null);
    laterButton = null;
    verifyButton.setOnClickListener(null);
    verifyButton = null;
  }
}
