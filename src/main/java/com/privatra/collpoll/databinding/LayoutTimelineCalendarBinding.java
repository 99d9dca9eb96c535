/*
 * Wraps the timeline calendar layout and exposes its card, date container, date and day text
 * views, events container and TimelineCalendar as typed final fields. Both inflate overloads
 * inflate the layout and end in bind, and callers that already have an inflated root can call bind
 * directly. bind looks up each required child by id in a fixed order. On the first id it cannot
 * find, it throws a NullPointerException naming that id, so every field of a returned binding is
 * non-null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.customviews.TimelineCalendar;

/**
 * Holds references only. Nothing here changes the views, and each field is set once in the private
 * constructor, which is reached only from bind.
 */
public final class LayoutTimelineCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TimelineCalendar dayCalendar;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final LinearLayout eventsContainer;

  private LayoutTimelineCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout dateContainer,
      @NonNull TextView dateTextView, @NonNull TimelineCalendar dayCalendar,
      @NonNull TextView dayTextView, @NonNull LinearLayout eventsContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateContainer = dateContainer;
    this.dateTextView = dateTextView;
    this.dayCalendar = dayCalendar;
    this.dayTextView = dayTextView;
    this.eventsContainer = eventsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this point, so bind always receives the layout's own root rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_timeline_calendar, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true. The one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break skips the constructor call, and execution falls
    // through to the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dayCalendar;
      TimelineCalendar dayCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dayCalendar == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.eventsContainer;
      LinearLayout eventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsLayout == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout. Any other root type makes this cast throw
      // ClassCastException even when all children are found.
      return new LayoutTimelineCalendarBinding((RelativeLayout) rootView, cardView, dateLayout,
          dateTextView, dayCalendar, dayTextView, eventsLayout);
    }
    // The id that failed is turned into its full resource name for the message. For example, a
    // missing date text view reports the name of R.id.dateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
