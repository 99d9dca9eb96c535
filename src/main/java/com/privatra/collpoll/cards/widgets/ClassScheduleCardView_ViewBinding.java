/*
 * Assigns ClassScheduleCardView's seven view fields from views found by id under a given source
 * view, and nulls them again on unbind. Each ButterKnife.bind call in ClassScheduleCardView runs
 * this constructor for a new row, so the fields end up pointing at the row bound last.
 * findRequiredViewAsType fails when an id is absent or has the wrong type, so the row layout must
 * contain all seven ids.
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

public class ClassScheduleCardView_ViewBinding implements Unbinder {
  private ClassScheduleCardView target;

  @UiThread
  public ClassScheduleCardView_ViewBinding(ClassScheduleCardView target, View source) {
    this.target = target;

    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
    target.classNameTextView = Utils.findRequiredViewAsType(source, R.id.classNameTextView, "field 'classNameTextView'", TextView.class);
    target.classTimingTextView = Utils.findRequiredViewAsType(source, R.id.classTimingTextView, "field 'classTimingTextView'", TextView.class);
    target.classFacultyTextView = Utils.findRequiredViewAsType(source, R.id.classFacultyTextView, "field 'classFacultyTextView'", TextView.class);
    target.classVenueTextView = Utils.findRequiredViewAsType(source, R.id.classVenueTextView, "field 'classVenueTextView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.onlineTextView = Utils.findRequiredViewAsType(source, R.id.onlineTextView, "field 'onlineTextView'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a second call finds it null and throws
   * IllegalStateException instead of touching the view again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassScheduleCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseNameTextView = null;
    target.classNameTextView = null;
    target.classTimingTextView = null;
    target.classFacultyTextView = null;
    target.classVenueTextView = null;
    target.cardView = null;
    target.onlineTextView = null;
  }
}
