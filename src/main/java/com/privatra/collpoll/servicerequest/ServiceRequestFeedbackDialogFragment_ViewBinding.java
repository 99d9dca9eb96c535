/*
 * Connects the dialog fragment's view fields to the views in its inflated layout and routes their
 * clicks to its handlers. The constructor looks up each required view by id, casts it into the
 * matching field and keeps a private reference to every clickable one. It then attaches a
 * debouncing click listener that calls onStarsClicked for the five star buttons and
 * onSubmitRatingClicked for the submit text. unbind reverses this by nulling the fragment's fields
 * and detaching the listeners, and it may run only once.
 */
package com.privatra.collpoll.servicerequest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ServiceRequestFeedbackDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the bindings as released.
   */
  private ServiceRequestFeedbackDialogFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the listener after those
   * fields are nulled.
   */
  private View oneStarView;

  private View twoStarsView;

  private View threeStarsView;

  private View fourStarsView;

  private View fiveStarsView;

  private View submitRatingView;

  @UiThread
  public ServiceRequestFeedbackDialogFragment_ViewBinding(
      final ServiceRequestFeedbackDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is missing from
    // the layout, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.oneStarImageButton, "field 'oneStarImageButton' and method 'onStarsClicked'");
    target.oneStarImageButton = Utils.castView(view, R.id.oneStarImageButton, "field 'oneStarImageButton'", ImageButton.class);
    oneStarView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap does not run onStarsClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStarsClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoStarsImageButton, "field 'twoStarsImageButton' and method 'onStarsClicked'");
    target.twoStarsImageButton = Utils.castView(view, R.id.twoStarsImageButton, "field 'twoStarsImageButton'", ImageButton.class);
    twoStarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStarsClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeStarsImageButton, "field 'threeStarsImageButton' and method 'onStarsClicked'");
    target.threeStarsImageButton = Utils.castView(view, R.id.threeStarsImageButton, "field 'threeStarsImageButton'", ImageButton.class);
    threeStarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStarsClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourStarsImageButton, "field 'fourStarsImageButton' and method 'onStarsClicked'");
    target.fourStarsImageButton = Utils.castView(view, R.id.fourStarsImageButton, "field 'fourStarsImageButton'", ImageButton.class);
    fourStarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStarsClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveStarsImageButton, "field 'fiveStarsImageButton' and method 'onStarsClicked'");
    target.fiveStarsImageButton = Utils.castView(view, R.id.fiveStarsImageButton, "field 'fiveStarsImageButton'", ImageButton.class);
    fiveStarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStarsClicked(clickedView);
      }
    });
    // These two text views take no clicks, so they are found and cast in one step and need no
    // stored reference.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.feedbackHintTextView = Utils.findRequiredViewAsType(source, R.id.feedbackHintTextView, "field 'feedbackHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitRatingTextView, "field 'submitRatingTextView' and method 'onSubmitRatingClicked'");
    target.submitRatingTextView = Utils.castView(view, R.id.submitRatingTextView, "field 'submitRatingTextView'", TextView.class);
    submitRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitRatingClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestFeedbackDialogFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneStarImageButton = null;
    target.twoStarsImageButton = null;
    target.threeStarsImageButton = null;
    target.fourStarsImageButton = null;
    target.fiveStarsImageButton = null;
    target.messageTextView = null;
    target.feedbackHintTextView = null;
    target.submitRatingTextView = null;

    // Listeners are removed through the stored views because the fragment's fields were already
    // nulled above.
    oneStarView.setOnClickListener(null);
    oneStarView = null;
    twoStarsView.setOnClickListener(null);
    twoStarsView = null;
    threeStarsView.setOnClickListener(null);
    threeStarsView = null;
    fourStarsView.setOnClickListener(null);
    fourStarsView = null;
    fiveStarsView.setOnClickListener(null);
    fiveStarsView = null;
    submitRatingView.setOnClickListener(null);
    submitRatingView = null;
  }
}
