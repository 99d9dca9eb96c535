/*
 * Binds the timeline day layout, which holds the same six views as the calendar binding: card,
 * date container, date and day text views, TimelineCalendar and a LinearLayout events container.
 * inflate inflates the day layout detached, adds it to the parent on request, and passes the root
 * to bind. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * missing one, so a constructed binding never holds a null view.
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
 * The fields are final and assigned only through bind, so a binding always reflects the root it
 * was built from.
 */
public final class LayoutTimelineDayBinding implements ViewBinding {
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

  private LayoutTimelineDayBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout dateContainer, @NonNull TextView dateTextView,
      @NonNull TimelineCalendar dayCalendar, @NonNull TextView dayTextView,
      @NonNull LinearLayout eventsContainer) {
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
  public static LayoutTimelineDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when a parent is given. The parent is used
    // only for layout parameters, and attaching is a separate step.
    View root = inflater.inflate(R.layout.layout_timeline_day, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent is not guarded and would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineDayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, card first and events container last, so the error names
    // the earliest missing view in that order.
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

      // The root must be a RelativeLayout because getRoot returns it with that type. A different
      // root type throws ClassCastException here.
      return new LayoutTimelineDayBinding((RelativeLayout) rootView, cardView, dateLayout,
          dateTextView, dayCalendar, dayTextView, eventsLayout);
    }
    // The id of the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
