/*
 * Binds the calendar_month_view layout: inflate builds the view tree and passes its root to bind,
 * which finds the grid, the measurement view and the week-day container by id. bind keeps them,
 * with the FrameLayout root, in final fields. A layout lacking any of the three ids fails at bind
 * with a NullPointerException naming that id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CalendarMonthViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView calendarGridView;

  @NonNull
  public final View measurementView;

  @NonNull
  public final LinearLayout weekDayContainer;

  private CalendarMonthViewBinding(@NonNull FrameLayout rootView,
      @NonNull GridView calendarGridView, @NonNull View measurementView,
      @NonNull LinearLayout weekDayContainer) {
    this.rootView = rootView;
    this.calendarGridView = calendarGridView;
    this.measurementView = measurementView;
    this.weekDayContainer = weekDayContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; attaching happens below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing one: if
    // measurementView is absent, it is reported and weekDayContainer is never searched.
    missingId: {
      id = R.id.calendarGridView;
      GridView calendarGridView = ViewBindings.findChildViewById(rootView, id);
      if (calendarGridView == null) {
        break missingId;
      }

      id = R.id.measurementView;
      View measurementView = ViewBindings.findChildViewById(rootView, id);
      if (measurementView == null) {
        break missingId;
      }

      id = R.id.weekDayContainer;
      LinearLayout weekDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekDayContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CalendarMonthViewBinding((FrameLayout) rootView, calendarGridView,
          measurementView, weekDayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
