/*
 * Binds a FeedbackDialogFragment's view fields and click handlers to the views inside a source
 * view, and undoes that binding in unbind. The constructor looks up each required view by id and
 * assigns it to the fragment's field. List item clicks pass the clicked position to onOptionClick,
 * and taps on the submit text go to onSubmitClick. The list view and submit view are also kept
 * here, so that unbind can detach their listeners after the fragment's fields are nulled. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class FeedbackDialogFragment_ViewBinding implements Unbinder {
  private FeedbackDialogFragment target;

  /**
   * The list view that has the item-click listener, kept so unbind can remove that listener.
   */
  private View feedbackContentListViewSource;

  /**
   * The submit view that has the click listener, kept so unbind can remove that listener.
   */
  private View submitFeedbackTextViewSource;

  @UiThread
  public FeedbackDialogFragment_ViewBinding(final FeedbackDialogFragment target, View source) {
    this.target = target;

    View view;
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.eventNameTextView, "field 'eventNameTextView'", TextView.class);
    target.eventIconImageView = Utils.findRequiredViewAsType(source, R.id.eventIconImageView, "field 'eventIconImageView'", ImageView.class);
    target.eventDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.eventDescriptionTextView, "field 'eventDescriptionTextView'", TextView.class);
    // The description string is used in the error if the layout has no view with this id, so a
    // missing view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.feedbackContentListView, "field 'feedbackContentListView' and method 'onOptionClick'");
    target.feedbackContentListView = Utils.castView(view, R.id.feedbackContentListView, "field 'feedbackContentListView'", ListView.class);
    feedbackContentListViewSource = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onOptionClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitFeedbackTextView, "field 'submitFeedbackTextView' and method 'onSubmitClick'");
    target.submitFeedbackTextView = Utils.castView(view, R.id.submitFeedbackTextView, "field 'submitFeedbackTextView'", TextView.class);
    submitFeedbackTextViewSource = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps does not
    // call onSubmitClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialogFragment target = this.target;
    // Nulling target right after this check is how a repeated unbind gets detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventNameTextView = null;
    target.eventIconImageView = null;
    target.eventDescriptionTextView = null;
    target.feedbackContentListView = null;
    target.submitFeedbackTextView = null;

    ((AdapterView<?>) feedbackContentListViewSource).setOnItemClickListener(null);
    feedbackContentListViewSource = null;
    submitFeedbackTextViewSource.setOnClickListener(null);
    submitFeedbackTextViewSource = null;
  }
}
