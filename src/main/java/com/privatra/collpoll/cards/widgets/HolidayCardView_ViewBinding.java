/*
 * Assigns HolidayCardView's two text fields from the views with matching ids in the source view,
 * and nulls them again in unbind.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class HolidayCardView_ViewBinding implements Unbinder {
  private HolidayCardView target;

  @UiThread
  public HolidayCardView_ViewBinding(HolidayCardView target, View source) {
    this.target = target;

    target.holidayNameTextView = Utils.findRequiredViewAsType(source, R.id.holidayName, "field 'holidayNameTextView'", TextView.class);
    target.holidayTimingTextView = Utils.findRequiredViewAsType(source, R.id.holidayTiming, "field 'holidayTimingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayCardView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holidayNameTextView = null;
    target.holidayTimingTextView = null;
  }
}
