/*
 * Wraps the layout_chc_month_calendar tree, exposing its RelativeLayout root and a CHCCalendarView
 * found under the ID calendar. inflate builds the tree and calls bind, and bind throws a
 * NullPointerException naming that ID if the view cannot be found.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.customview.CHCCalendarView;

public final class LayoutChcMonthCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Public and final, so callers use it directly; it is assigned once from the lookup in bind.
   */
  @NonNull
  public final CHCCalendarView calendar;

  private LayoutChcMonthCalendarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CHCCalendarView calendar) {
    this.rootLayout = rootLayout;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chc_month_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcMonthCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.calendar;
      // The result is assigned to a CHCCalendarView variable, so the view carrying this ID must be
      // of that type; a view of a different type fails the cast at this assignment.
      CHCCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      return new LayoutChcMonthCalendarBinding((RelativeLayout) rootView, calendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
