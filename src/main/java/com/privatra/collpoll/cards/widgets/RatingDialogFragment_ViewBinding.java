/*
 * Wires a RatingDialogFragment to its inflated view. Each of the five star buttons is stored in
 * the fragment's matching field and given a click handler that passes the tapped view to
 * onStarsClicked(). The message text view is stored, and the submit button gets a handler that
 * calls onSubmitRatingClicked(). The six clicked views are also kept in this binding's fields.
 * unbind() clears the fragment's fields, removes those six listeners and may run only once.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class RatingDialogFragment_ViewBinding implements Unbinder {
  private RatingDialogFragment target;

  private View oneStarImageButton;

  private View twoStarsImageButton;

  private View threeStarsImageButton;

  private View fourStarsImageButton;

  private View fiveStarsImageButton;

  private View submitRatingButton;

  @UiThread
  public RatingDialogFragment_ViewBinding(final RatingDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each star is looked up once and then cast, so the same view serves as the typed field and as
    // the click target. A view of another class fails the cast with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.oneStarImageButton, "field 'oneStarImageButton' and method 'onStarsClicked'");
    target.oneStarImageButton = Utils.castView(view, R.id.oneStarImageButton, "field 'oneStarImageButton'", ImageButton.class);
    // Kept here so unbind() can still remove the listener after the fragment's field has been
    // cleared.
    oneStarImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed on because onStarsClicked() chooses the rating from its
        // id.
        target.onStarsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoStarsImageButton, "field 'twoStarsImageButton' and method 'onStarsClicked'");
    target.twoStarsImageButton = Utils.castView(view, R.id.twoStarsImageButton, "field 'twoStarsImageButton'", ImageButton.class);
    twoStarsImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeStarsImageButton, "field 'threeStarsImageButton' and method 'onStarsClicked'");
    target.threeStarsImageButton = Utils.castView(view, R.id.threeStarsImageButton, "field 'threeStarsImageButton'", ImageButton.class);
    threeStarsImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourStarsImageButton, "field 'fourStarsImageButton' and method 'onStarsClicked'");
    target.fourStarsImageButton = Utils.castView(view, R.id.fourStarsImageButton, "field 'fourStarsImageButton'", ImageButton.class);
    fourStarsImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveStarsImageButton, "field 'fiveStarsImageButton' and method 'onStarsClicked'");
    target.fiveStarsImageButton = Utils.castView(view, R.id.fiveStarsImageButton, "field 'fiveStarsImageButton'", ImageButton.class);
    fiveStarsImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarsClicked(v);
      }
    });
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    // The submit button has no fragment field; it is looked up only to attach its handler.
    view = Utils.findRequiredView(source, R.id.submitRatingButton, "method 'onSubmitRatingClicked'");
    submitRatingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onSubmitRatingClicked() reports the rating and then closes the dialog.
        target.onSubmitRatingClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingDialogFragment target = this.target;
    // A second unbind() finds target already null and throws, so this binding must not be reused
    // once it has been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneStarImageButton = null;
    target.twoStarsImageButton = null;
    target.threeStarsImageButton = null;
    target.fourStarsImageButton = null;
    target.fiveStarsImageButton = null;
    target.messageTextView = null;

    // Listeners are detached from the six kept views so that taps after unbinding cannot reach the
    // fragment, whose view fields are now null.
    oneStarImageButton.setOnClickListener(null);
    oneStarImageButton = null;
    twoStarsImageButton.setOnClickListener(null);
    twoStarsImageButton = null;
    threeStarsImageButton.setOnClickListener(null);
    threeStarsImageButton = null;
    fourStarsImageButton.setOnClickListener(null);
    fourStarsImageButton = null;
    fiveStarsImageButton.setOnClickListener(null);
    fiveStarsImageButton = null;
    submitRatingButton.setOnClickListener(null);
    submitRatingButton = null;
  }
}
