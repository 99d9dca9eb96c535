/*
 * Binds the event card layout: a root CardView with text views for description, guest, timing,
 * venue and event origin. inflate creates the layout and passes its root to bind. bind takes the
 * card from the root and then finds each text view by id in a fixed order. The first missing one
 * ends the search with a NullPointerException naming it, so a returned binding always holds all
 * five views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, so it and rootView are the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventGuest;

  @NonNull
  public final TextView eventTiming;

  @NonNull
  public final TextView eventVenue;

  @NonNull
  public final TextView userEventOrigin;

  private LayoutCardEventBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView eventDescription, @NonNull TextView eventGuest,
      @NonNull TextView eventTiming, @NonNull TextView eventVenue,
      @NonNull TextView userEventOrigin) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventDescription = eventDescription;
    this.eventGuest = eventGuest;
    this.eventTiming = eventTiming;
    this.eventVenue = eventVenue;
    this.userEventOrigin = userEventOrigin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is left to the check
    // below so the returned root is always the card.
    View root = inflater.inflate(R.layout.layout_card_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardEventBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed check one exit: the code below it, with id still set
    // to the view that was not found.
    missingId: {
      CardView cardView = (CardView) rootView;

      // The order of these lookups decides which id is reported: if eventGuest and eventVenue are
      // both absent, the message names eventGuest.
      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventGuest;
      TextView eventGuest = ViewBindings.findChildViewById(rootView, id);
      if (eventGuest == null) {
        break missingId;
      }

      id = R.id.eventTiming;
      TextView eventTiming = ViewBindings.findChildViewById(rootView, id);
      if (eventTiming == null) {
        break missingId;
      }

      id = R.id.eventVenue;
      TextView eventVenue = ViewBindings.findChildViewById(rootView, id);
      if (eventVenue == null) {
        break missingId;
      }

      id = R.id.userEventOrigin;
      TextView userEventOrigin = ViewBindings.findChildViewById(rootView, id);
      if (userEventOrigin == null) {
        break missingId;
      }

      // rootView is passed as both the root and cardView, matching the cast at the top of the
      // block.
      return new LayoutCardEventBinding((CardView) rootView, cardView, eventDescription, eventGuest,
          eventTiming, eventVenue, userEventOrigin);
    }
    // Turns the failing numeric id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
