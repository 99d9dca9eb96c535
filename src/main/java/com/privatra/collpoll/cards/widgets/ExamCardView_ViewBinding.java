/*
 * Assigns the exam row's three TextViews and its CardView to ExamCardView's fields, throwing if
 * any of them is missing or of a different type. unbind clears those fields once; a second call
 * throws IllegalStateException.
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

public class ExamCardView_ViewBinding implements Unbinder {
  private ExamCardView target;

  @UiThread
  public ExamCardView_ViewBinding(ExamCardView target, View source) {
    this.target = target;

    target.examTitleTextView = Utils.findRequiredViewAsType(source, R.id.examTitle, "field 'examTitleTextView'", TextView.class);
    target.examTimingTextView = Utils.findRequiredViewAsType(source, R.id.examTiming, "field 'examTimingTextView'", TextView.class);
    target.examLocationTextView = Utils.findRequiredViewAsType(source, R.id.examLocation, "field 'examLocationTextView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCardView target = this.target;
    // target is nulled before the fields, so any later unbind call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examTitleTextView = null;
    target.examTimingTextView = null;
    target.examLocationTextView = null;
    target.cardView = null;
  }
}
