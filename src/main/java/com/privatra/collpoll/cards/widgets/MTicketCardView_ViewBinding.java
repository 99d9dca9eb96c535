/*
 * Assigns MTicketCardView's six fields (five text views and the details layout) from the views
 * with matching ids in the source view. The lookups ask for the expected type, so a missing view
 * or a view of the wrong type fails at bind time. unbind nulls all six fields and clears target,
 * so a second unbind throws IllegalStateException.
 */
package com.privatra.collpoll.cards.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MTicketCardView_ViewBinding implements Unbinder {
  private MTicketCardView target;

  @UiThread
  public MTicketCardView_ViewBinding(MTicketCardView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.mTicketTitleTextView, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.mTicketDateTextView, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.mTicketTimeTextView, "field 'timeTextView'", TextView.class);
    target.venueTextView = Utils.findRequiredViewAsType(source, R.id.mTicketVenueTextView, "field 'venueTextView'", TextView.class);
    target.ticketIdTextView = Utils.findRequiredViewAsType(source, R.id.mTicketTicketIdTextView, "field 'ticketIdTextView'", TextView.class);
    // This lookup asks for LinearLayout, matching the field's type; the other five ask for
    // TextView.
    target.ticketDetailsLinearLayout = Utils.findRequiredViewAsType(source, R.id.mTicketDetailsLinearLayout, "field 'ticketDetailsLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MTicketCardView target = this.target;
    // The null check on target is what makes a repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.venueTextView = null;
    target.ticketIdTextView = null;
    target.ticketDetailsLinearLayout = null;
  }
}
