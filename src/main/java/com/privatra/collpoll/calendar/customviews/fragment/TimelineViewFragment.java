/*
 * Renders one day of the calendar timeline: a weekday and date header, the selected day's lessons
 * laid out by TimelineCalendar, and up to two event labels with a "+N" overflow marker. Lessons
 * and events come from a CalendarHomeViewModel shared with the host activity. Both are filtered
 * down to the calendar day held in selectedDate before drawing. The day is set from the creation
 * arguments in onCreateView or later through refreshView, and the view model's fetch-complete flag
 * triggers a redraw once data arrives. Tapping the events area either opens one event's details or
 * hands the day's list to the host through OnEventInteractionListener.
 */
package com.privatra.collpoll.calendar.customviews.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarTimelineActivity;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.TimelineEventDetailsActivity;
import com.privatra.collpoll.calendar.customviews.TimelineCalendar;
import com.privatra.collpoll.calendar.customviews.TimelineTextView;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimelineViewFragment extends AbstractFragment {

    /**
     * Host activity, cast in onCreate; receives the bundle built by openDayEvents when the day
     * does not have exactly one event.
     */
    private OnEventInteractionListener listener;
    private TimelineCalendar timelineCalendar;
    /**
     * Calendar day this fragment shows. Only its year, month and day fields are compared, so the
     * time of day it carries does not affect filtering. Null until onCreateView reads the
     * arguments or refreshView sets it.
     */
    private DateTime selectedDate;
    private TextView dateTextView;
    private TextView dayTextView;
    private LinearLayout eventsContainer;
    private Drawable todayBackground;
    private Drawable holidayBackground;
    private Drawable defaultBackground;
    private Drawable examBackground;
    private CalendarHomeViewModel viewModel;

    /**
     * Returns a copy holding only events that start on selectedDate, removing non-matching entries
     * through the iterator so the view model's own list is left untouched. A null or empty input
     * is returned as is, not copied.
     */
    private List<CalendarEvent> filterEventsForSelectedDate(List<CalendarEvent> eventList) {
        if (eventList != null && eventList.size() > 0) {
            List<CalendarEvent> filteredEventList = new ArrayList<>(eventList);
            Iterator<CalendarEvent> eventIterator = filteredEventList.iterator();
            while (eventIterator.hasNext()) {
                CalendarEvent event = eventIterator.next();
                // The start is rebuilt from the separate date and time strings, and isSelectedDate
                // then does the whole-day match.
                if (!isSelectedDate(CalendarUtils.getDateTimeFromString(event.getStarts(), event.getStartTime())))
                    eventIterator.remove();
            }

            return filteredEventList;
        }

        return eventList;
    }

    /**
     * Same filtering as for events, but lessons already carry a DateTime start, so no string
     * parsing is needed.
     */
    private List<CalendarLesson> filterLessonsForSelectedDate(List<CalendarLesson> lessonList) {
        if (lessonList != null && lessonList.size() > 0) {
            List<CalendarLesson> filteredLessonList = new ArrayList<>(lessonList);
            Iterator<CalendarLesson> lessonIterator = filteredLessonList.iterator();
            while (lessonIterator.hasNext()) {
                CalendarLesson lesson = lessonIterator.next();
                if (!isSelectedDate(lesson.getStartDateTime()))
                    lessonIterator.remove();
            }

            return filteredLessonList;
        }

        return lessonList;
    }

    /**
     * Compares selectedDate with the current date field by field; selectedDate must be set before
     * this is called.
     */
    private boolean isToday() {
        DateTime utcDateTime = new DateTime();
        int day = utcDateTime.getDayOfMonth();
        int month = utcDateTime.getMonthOfYear();
        int year = utcDateTime.getYear();
        return (selectedDate.getYear() == year &&
                selectedDate.getMonthOfYear() == month &&
                selectedDate.getDayOfMonth() == day);

    }

    /**
     * Matches on calendar fields only. For example, 9:00 and 23:30 on the selected day both match,
     * while 00:10 the next day does not.
     */
    private boolean isSelectedDate(DateTime dateTime) {
        int day = dateTime.getDayOfMonth();
        int month = dateTime.getMonthOfYear();
        int year = dateTime.getYear();
        return (selectedDate.getYear() == year &&
                selectedDate.getMonthOfYear() == month &&
                selectedDate.getDayOfMonth() == day);
    }

    /**
     * Redraws only on a true value; null and false are ignored, so the view keeps whatever it
     * showed before.
     */
    private void onFetchCompleteChanged(Boolean isFetchComplete) {
        if (isFetchComplete != null && isFetchComplete) {
            timelineCalendar.setTimeLine(filterLessonsForSelectedDate(viewModel.getLessonList()), selectedDate);
            showEvents(viewModel.getEventList());
        }
    }

    /**
     * If the selected day has exactly one event, its details screen opens directly; zero or
     * several events are passed to the host as a list. Nothing happens when the view model has no
     * list.
     */
    private void onEventsContainerClicked(View view) {
        List<CalendarEvent> eventList = filterEventsForSelectedDate(viewModel.getEventList());
        if (eventList != null) {
            if (eventList.size() == 1) {
                openEventDetails(eventList.get(0));
            } else {
                openDayEvents((ArrayList<CalendarEvent>)eventList);
            }
        }
    }

    /**
     * Rebuilds the event labels from scratch, so each call replaces the previous labels instead of
     * stacking new ones under them.
     */
    private void showEvents(List<CalendarEvent> eventList) {
        // Remove all events view from container
        eventsContainer.removeAllViews();
        eventList = filterEventsForSelectedDate(eventList);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Adds a 2dp top gap between labels; the same layout params object is reused for every
        // label added below.
        layoutParams.setMargins(0, dpToPx(activity,2), 0, 0);

        if (eventList != null && eventList.size() > 0) {
            // Show only 2 events at max
            int eventsToShow = eventList.size() > 2 ? 2 : eventList.size();

            // Set 2 events data in container
            for (int eventIndex = 0; eventIndex < eventsToShow; eventIndex ++) {
                TimelineTextView eventTextView = new TimelineTextView(activity);
                CalendarEvent event = eventList.get(eventIndex);
                eventTextView.setHeightWithEllipsize(16);
                eventTextView.setTextColor(Color.WHITE);
                eventTextView.setPadding(8, 2, 8, 2);
                // A null entry still gets a label, with placeholder text and the default
                // background.
                if (event != null) {
                    eventTextView.setText(event.getName());
                    setEventTypeBackground(eventTextView, event.getType());
                } else {
                    eventTextView.setText("No title");
                    eventTextView.setDrawableAsBackground(defaultBackground);
                }
                eventsContainer.addView(eventTextView, layoutParams);
            }

            // Show + text if events exceeds 2
            if (eventList.size() - 2 > 0) {
                TimelineTextView eventPlusTextView = new TimelineTextView(activity);
                eventPlusTextView.setHeightWithEllipsize(16);
                eventPlusTextView.setTextColor(Color.GRAY);
                // With five events on the day, two labels are drawn and this marker reads "+3".
                eventPlusTextView.setText(String.format(Locale.getDefault(), "+%d", eventList.size() - 2));
                eventPlusTextView.setPadding(8, 2, 8, 2);
                eventsContainer.addView(eventPlusTextView, layoutParams);
            }
        }
    }

    /**
     * Holiday is matched ignoring case, while "exam" must match exactly. So "Exam", null and any
     * other type all get the default background.
     */
    private void setEventTypeBackground(TimelineTextView timelineTextView, String eventType) {
        boolean isHoliday = eventType != null && eventType.equalsIgnoreCase("holiday");
        if (isHoliday)
            timelineTextView.setBackground(holidayBackground);
        else {
            if (eventType != null) {
                if ("exam".equals(eventType)) {
                    timelineTextView.setBackground(examBackground);
                } else {
                    timelineTextView.setBackground(defaultBackground);
                }

            } else {
                timelineTextView.setBackground(defaultBackground);
            }
        }
    }

    /**
     * Opens the details screen for a single event, tagged with type "dayEvent" so the details
     * screen knows its source.
     */
    private void openEventDetails(CalendarEvent data) {
        Intent detailsIntent = new Intent(activity, TimelineEventDetailsActivity.class);
        detailsIntent.putExtra("type", "dayEvent");
        detailsIntent.putExtra("data", data);
        activity.startActivity(detailsIntent);
    }

    /**
     * Passes the day, the "dayEvent" type and the filtered events to the host, which decides how
     * to show them.
     */
    private void openDayEvents(ArrayList<CalendarEvent> eventList) {
        Bundle extras = new Bundle();
        extras.putSerializable("date", selectedDate);
        extras.putString("type", "dayEvent");
        extras.putSerializable("events", eventList);
        listener.onEventClicked(extras);
    }

    /**
     * Skipped until the date and both header views exist, so refreshView can be called before
     * onCreateView without touching missing views.
     */
    private void updateDateHeader() {
        if (selectedDate != null && dayTextView != null && dateTextView != null) {
            DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("EEE");
            dayTextView.setText(dayFormatter.print(selectedDate));
            dateTextView.setText(String.valueOf(selectedDate.getDayOfMonth()));

            // Today's date gets the circle background with smaller white text; other days get no
            // background and larger black text.
            dateTextView.setBackground(isToday() ? todayBackground : null);
            dateTextView.setTextSize(isToday() ? 16f: 18f);
            dateTextView.setTextColor(isToday() ? Color.WHITE : Color.BLACK);
        }
    }

    /**
     * The date is stored under "dateTime" and read back under the same key in onCreateView.
     */
    public static TimelineViewFragment newInstance(DateTime selectedDate) {
        TimelineViewFragment timelineViewFragment = new TimelineViewFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("dateTime", selectedDate);
        timelineViewFragment.setArguments(extras);
        return timelineViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the host activity, so this fragment sees the same lesson and event lists as
        // the activity and any other fragment using it. The host must be a
        // CalendarTimelineActivity and must implement OnEventInteractionListener, or these casts
        // throw.
        viewModel =
                ViewModelProviders.of((CalendarTimelineActivity)activity)
                        .get(CalendarHomeViewModel.class);
        listener = (OnEventInteractionListener) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The drawables are loaded here because the first draw below already needs them.
        View view = inflater.inflate(R.layout.layout_timeline_calendar, null);
        timelineCalendar = view.findViewById(R.id.dayCalendar);
        dateTextView = view.findViewById(R.id.dateTextView);
        dayTextView = view.findViewById(R.id.dayTextView);
        eventsContainer = view.findViewById(R.id.eventsContainer);
        todayBackground = ContextCompat.getDrawable(activity, R.drawable.border_red_circle);
        holidayBackground = ContextCompat.getDrawable(activity, R.drawable.border_event_holiday);
        examBackground = ContextCompat.getDrawable(activity, R.drawable.border_exam_default);
        defaultBackground = ContextCompat.getDrawable(activity, R.drawable.border_event_default);

        // Without arguments nothing is drawn here, and the header stays empty until refreshView
        // supplies a date.
        if (getArguments() != null) {
            selectedDate = (DateTime) getArguments().getSerializable("dateTime");
            // Draws from whatever the view model already holds, so a day opened after a finished
            // fetch shows at once without waiting for the observer.
            timelineCalendar.setTimeLine(filterLessonsForSelectedDate(viewModel.getLessonList()), selectedDate);
            showEvents(viewModel.getEventList());
        }

        updateDateHeader();

        // Observing with the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getIsFetchComplete().observe(
                getViewLifecycleOwner(),
                this::onFetchCompleteChanged);

        // The whole container is one tap target, and the event list is filtered again at tap time.
        eventsContainer.setOnClickListener(this::onEventsContainerClicked);

        return view;
    }

    /**
     * Changes the shown day in place; a null date is ignored. Lessons and events are redrawn only
     * once onCreate has set the view model.
     */
    public void refreshView(DateTime selectedDate) {
        if (selectedDate != null) {
            this.selectedDate = selectedDate;
            updateDateHeader();
            if (viewModel != null) {
                timelineCalendar.setTimeLine(filterLessonsForSelectedDate(viewModel.getLessonList()), selectedDate);
                showEvents(viewModel.getEventList());
            }
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 2dp at density 1.5 gives 3.0 + 0.5 = 3.5,
     * truncated to 3, and at density 2.75 gives 6.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Implemented by the host activity to receive a day's events when the events area is tapped
     * and the day does not have exactly one event.
     */
    public interface OnEventInteractionListener {
        void onEventClicked(Bundle extras);
    }
}
