/*
 * Looks up six required views in an event row, five TextViews and one CardView, and assigns them
 * to the matching EventCardView fields. unbind clears those fields and can succeed only once. Each
 * lookup throws if its id is missing or the view has a different type, so the row layout must
 * contain all six.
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

public class EventCardView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the binding was already released.
   */
  private EventCardView target;

  @UiThread
  public EventCardView_ViewBinding(EventCardView target, View source) {
    this.target = target;

    target.eventDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.eventDescription, "field 'eventDescriptionTextView'", TextView.class);
    target.eventTimingTextView = Utils.findRequiredViewAsType(source, R.id.eventTiming, "field 'eventTimingTextView'", TextView.class);
    target.eventGuestTextView = Utils.findRequiredViewAsType(source, R.id.eventGuest, "field 'eventGuestTextView'", TextView.class);
    target.eventVenueTextView = Utils.findRequiredViewAsType(source, R.id.eventVenue, "field 'eventVenueTextView'", TextView.class);
    target.userEventOriginTextView = Utils.findRequiredViewAsType(source, R.id.userEventOrigin, "field 'userEventOriginTextView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCardView target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDescriptionTextView = null;
    target.eventTimingTextView = null;
    target.eventGuestTextView = null;
    target.eventVenueTextView = null;
    target.userEventOriginTextView = null;
    target.cardView = null;
  }
}
