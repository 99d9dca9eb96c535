/*
 * Binds VenueBookingActivity's two view fields to views found by ID, and clears them again on
 * unbind.
 */
package com.privatra.collpoll.venuebooking;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class VenueBookingActivity_ViewBinding implements Unbinder {
  private VenueBookingActivity target;

  @UiThread
  public VenueBookingActivity_ViewBinding(VenueBookingActivity target) {
    // Searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueBookingActivity_ViewBinding(VenueBookingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type. The text passed
    // in names the field for that error message.
    target.venueBookingWebView = Utils.findRequiredViewAsType(source, R.id.venueBookingWebView, "field 'venueBookingWebView'", CollPollWebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueBookingActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to the views after unbinding.
    target.venueBookingWebView = null;
    target.loadingProgressBar = null;
  }
}
