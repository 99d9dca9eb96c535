/*
 * Fills the three view fields that ReminderCardView reads from a given row view, and nulls them
 * again on unbind. Each lookup is required, so a missing id or a view of another type makes
 * ButterKnife throw instead of leaving the field null.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ReminderCardView_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, so a second unbind call throws instead of nulling the fields twice.
   */
  private ReminderCardView reminderCardView;

  @UiThread
  public ReminderCardView_ViewBinding(ReminderCardView reminderCardView, View source) {
    this.reminderCardView = reminderCardView;

    reminderCardView.reminderDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.reminderDescription, "field 'reminderDescriptionTextView'", TextView.class);
    reminderCardView.reminderTimingTextView = Utils.findRequiredViewAsType(source, R.id.reminderTiming, "field 'reminderTimingTextView'", TextView.class);
    reminderCardView.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderCardView reminderCardView = this.reminderCardView;
    if (reminderCardView == null) throw new IllegalStateException("Bindings already cleared.");
    this.reminderCardView = null;

    // Only the fields are nulled; the views stay wherever they were added.
    reminderCardView.reminderDescriptionTextView = null;
    reminderCardView.reminderTimingTextView = null;
    reminderCardView.cardView = null;
  }
}
