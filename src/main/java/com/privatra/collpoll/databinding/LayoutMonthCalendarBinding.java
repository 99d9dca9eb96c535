/*
 * Wraps the month calendar layout, a RelativeLayout that holds one MonthwiseCalendar, with inflate
 * and bind factories. inflate creates the tree detached, adds it to the parent on request, and
 * then calls bind. bind looks up the calendar by id and throws a NullPointerException carrying its
 * resource name if the calendar is absent.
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
import com.privatra.collpoll.calendar.customviews.MonthwiseCalendar;

public final class LayoutMonthCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MonthwiseCalendar calendar;

    private LayoutMonthCalendarBinding(@NonNull RelativeLayout rootView,
            @NonNull MonthwiseCalendar calendar) {
        this.rootView = rootView;
        this.calendar = calendar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens afterwards, and only
        // if attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.layout_month_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonthCalendarBinding bind(@NonNull View rootView) {
        int id;
        // Even with a single lookup, the labeled block sends a null result to the error path,
        // where id still holds R.id.calendar.
        missingId: {
            id = R.id.calendar;
            MonthwiseCalendar calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            // Assumes the root is a RelativeLayout; any other root class throws
            // ClassCastException.
            return new LayoutMonthCalendarBinding((RelativeLayout) rootView, calendar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
