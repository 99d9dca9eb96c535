/*
 * Binds one calendar entry to a RecyclerView row: a title, a coloured type indicator with an
 * optional type label, and a time line whose format depends on where the row is shown. Drawables
 * for every indicator style are loaded once per holder in the constructor and chosen per bind in
 * setEventTypeIndicator.
 */
package com.privatra.collpoll.calendar.customviews.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EventItemViewHolder extends RecyclerView.ViewHolder {

    private View eventTypeIndicator;
    private TextView eventTimeTextView;
    private TextView eventTypeTextView;
    private TextView eventNameTextView;
    private Drawable lessonBackground;
    private Drawable holidayBackground;
    private Drawable examBackground;
    private Drawable cancelledBackground;
    private Drawable defaultBackground;
    private RelativeLayout eventTimeContainer;

    public EventItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        eventTypeIndicator = itemView.findViewById(R.id.eventTypeIndicator);
        eventTimeTextView = itemView.findViewById(R.id.eventTimeTextView);
        eventTypeTextView = itemView.findViewById(R.id.eventTypeTextView);
        eventNameTextView = itemView.findViewById(R.id.eventNameTextView);
        eventTimeContainer = itemView.findViewById(R.id.eventTimeContainer);
        examBackground = ContextCompat.getDrawable(activity, R.drawable.border_exam_default);
        lessonBackground = ContextCompat.getDrawable(activity, R.drawable.border_lesson_selected);
        cancelledBackground = ContextCompat.getDrawable(activity, R.drawable.border_event_cancelled);
        holidayBackground = ContextCompat.getDrawable(activity, R.drawable.border_event_holiday);
        defaultBackground = ContextCompat.getDrawable(activity, R.drawable.border_event_default);

    }

    /**
     * from must not be null. Rows from "dayEvent" show dates, while any other source shows one
     * date followed by start and end times. A null start or end hides the whole time row.
     */
    public void setEventTime(DateTime startDateTime, DateTime endDateTime, String from) {
        if (startDateTime != null && endDateTime != null) {
            eventTimeContainer.setVisibility(View.VISIBLE);
            DateTimeFormatter onlyDateFormatter = DateTimeFormat.forPattern("EEEE, MMM dd");
            DateTimeFormatter onlyTimeFormatter = DateTimeFormat.forPattern("h:mm a");
            // For "dayEvent", one or more whole days between start and end gives a date range, and
            // zero whole days gives only the start date. An end more than a day before the start
            // gives dates with times. Only whole days count, so 9:00 one day to 8:00 the next is 0
            // and shows a single date.
            String eventTimeString = from.equals("dayEvent") ?
                    daysBetween(startDateTime, endDateTime) >= 1 ?
                    String.format(Locale.getDefault(), " %s - %s", onlyDateFormatter.print(startDateTime),
                            onlyDateFormatter.print(endDateTime)) : daysBetween(startDateTime, endDateTime) == 0 ?
                    String.format(Locale.getDefault(), "%s", onlyDateFormatter.print(startDateTime)) :
                    String.format
                            (Locale.getDefault(), "%s - %s • %s - %s",
                                    onlyDateFormatter.print(startDateTime),
                                    onlyTimeFormatter.print(startDateTime),
                                    onlyDateFormatter.print(endDateTime),
                                    onlyTimeFormatter.print(endDateTime)) :
                    String.format(Locale.getDefault(), "%s • %s - %s",
                            onlyDateFormatter.print(startDateTime),
                            onlyTimeFormatter.print(startDateTime),
                            onlyTimeFormatter.print(endDateTime));
            // Html.fromHtml interprets any markup in the formatted text instead of showing it
            // literally.
            eventTimeTextView.setText(Html.fromHtml(eventTimeString));
        } else {
            eventTimeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Cancellation overrides the type for both the indicator and the label. Otherwise holiday is
     * matched ignoring case and "lesson" and "exam" exactly. Any other non-null type gets the
     * default style, and a null type reuses the cancelled style.
     */
    public void setEventTypeIndicator(String eventType, boolean isCancelled) {
        boolean isHoliday = eventType != null && eventType.equalsIgnoreCase("holiday");
        if (isCancelled) {
            eventTypeIndicator.setBackground(cancelledBackground);
        }
        else if (isHoliday)
            eventTypeIndicator.setBackground(holidayBackground);
        else {
            if (eventType != null) {
                    switch (eventType) {
                        case "lesson":
                            eventTypeIndicator.setBackground(lessonBackground);
                            break;
                        case "exam":
                            eventTypeIndicator.setBackground(examBackground);
                            break;
                        default:
                            eventTypeIndicator.setBackground(defaultBackground);
                        }
            } else {
                eventTypeIndicator.setBackground(cancelledBackground);
            }
        }

        // The label reads "Cancelled" on cancelled rows and the type text otherwise. A null or
        // empty type on a row that is not cancelled hides it; for example, an empty type gets the
        // default indicator with no label.
        if (isCancelled || (eventType != null && !eventType.isEmpty())) {
            eventTypeTextView.setText(isCancelled ? "Cancelled" : eventType);
            eventTypeTextView.setVisibility(View.VISIBLE);
        } else {
            eventTypeTextView.setVisibility(View.GONE);
        }

    }

    public void setEventTitle(String name) {
        eventNameTextView.setText(name);
    }

    /**
     * Returns -1 when either date is null. setEventTime checks for nulls first, so there the
     * result is always the whole-day count, negative when the end precedes the start by a day or
     * more.
     */
    private int daysBetween(DateTime startDateTime, DateTime endDateTime) {
        return startDateTime != null && endDateTime != null ? Days.daysBetween(startDateTime, endDateTime).getDays() : -1;
    }
}
