/*
 * Fragment listing either the lessons of one time line slot or the events of one day in a
 * RecyclerView. onCreateView reads the arguments, where "type" selects the mode: "timeLine" brings
 * an hour position and TimeLine entries, and "dayEvent" brings a ready list of events. For time
 * lines the lessons come from the activity-scoped CalendarHomeViewModel, fetched in onCreate and
 * filtered to the ids in the entries. The action bar title is then set to the date, with the hour
 * range added for time lines.
 */
package com.privatra.collpoll.calendar.customviews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarTimelineActivity;
import com.privatra.collpoll.calendar.customviews.adapter.EventListRecyclerAdapter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.calendar.customviews.dto.TimeLine;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarEventsListFragment extends AbstractFragment {

    private ArrayList<TimeLine> timeLines;
    private ArrayList<Object> events;
    private String type;
    private CalendarHomeViewModel viewModel;
    private DateTime date;
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("MMM d, YYYY");
    /**
     * Stays 0 unless the "position" argument is read in timeLine mode.
     */
    private int position = 0;

    /**
     * Fills {@link CalendarEventsListFragment#events} with the view model's {@link CalendarLesson}s
     * that appear in {@link CalendarEventsListFragment#timeLines}, coloured like their time line entry.
     */
    private void fillLessonsFromTimeLines() {
        // Cleared first so a second call does not add the lessons again.
        events.clear();
        List<CalendarLesson> calendarLessonList = viewModel.getLessonList();
        if (calendarLessonList != null && calendarLessonList.size() > 0) {
            for (CalendarLesson lesson : calendarLessonList) {
                for (TimeLine timeLine : timeLines) {
                    // The break adds each lesson at most once even if several entries share its
                    // id, and the list keeps the view model's lesson order, not the time line
                    // order. setColor changes the view model's own lesson object, so the colour
                    // also shows for other users of that list.
                    if (lesson.getId().equals(timeLine.getId())) {
                        lesson.setColor(timeLine.getColor());
                        events.add(lesson);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the action bar title to the shown date, plus the hour range for time line lists.
     */
    private void updateActionBarTitle() {
        // Casts the host to CalendarTimelineActivity, so a different host throws
        // ClassCastException; with no action bar the title is left as it is.
        if (date != null && ((CalendarTimelineActivity) activity).getSupportActionBar() != null) {

            String dateString = dateFormatter.print(date);

            // for timeLine case
            if (type != null && type.equalsIgnoreCase("timeLine")) {
                // Folds hours above 12 into 1 to 12, while 12 itself stays 12, so hour 11 prints
                // "11AM - 12PM" and hour 12 prints "12PM - 1PM".
                int actualPosition = position > 12 ? position - 12 : position;
                int nextHour = actualPosition + 1 > 12 ? actualPosition + 1 - 12 : actualPosition + 1;

                // Hour 0 prints "12 AM - 1AM" and hour 14 prints "2PM - 3PM". Hour 23 prints "11PM
                // - 12AM", since the slot ends at midnight.
                String eventsTime = String.format(
                        Locale.getDefault(), "%s - %s",
                        actualPosition == 0 ? "12 AM" : position >= 12 ? String.format("%sPM", actualPosition) : String.format("%sAM", actualPosition),
                        position + 1 >= 12 && position + 1 < 24 ? String.format("%sPM", nextHour) : String.format("%sAM", nextHour)
                );
                dateString = String.format(
                        Locale.getDefault(), "%s %s",
                        dateString, eventsTime
                );
            }
            Objects.requireNonNull(((CalendarTimelineActivity) activity).getSupportActionBar()).setTitle(dateString);

        }
    }

    public static CalendarEventsListFragment newInstance(Bundle bundle) {
        CalendarEventsListFragment calendarEventsListFragment = new CalendarEventsListFragment();
        calendarEventsListFragment.setArguments(bundle);
        return calendarEventsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FragmentActivity fragmentActivity = getActivity();
        Objects.requireNonNull(fragmentActivity);
        // Scoped to the host activity, so this fragment shares one view model instance and lesson
        // list with the activity and its other fragments; requireNonNull fails fast if the
        // fragment is not attached.
        viewModel = ViewModelProviders.of(fragmentActivity).get(CalendarHomeViewModel.class);

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_events_list, null);
        RecyclerView eventList = view.findViewById(R.id.eventListRecyclerView);
        ArrayList<Object> calendarEvents = new ArrayList<>();
        events = new ArrayList<>();

        if (getArguments() != null) {
            // Without arguments date and type are never set, so no title is set and nothing is
            // listed.
            date = (DateTime) getArguments().getSerializable("date");
            type = getArguments().getString("type");
            if (type != null) {
                if (type.equalsIgnoreCase("timeLine")) {
                    position = getArguments().getInt("position");
                    // A timeLine list needs this entry, since fillLessonsFromTimeLines loops over
                    // it whenever the view model has lessons.
                    timeLines = (ArrayList<TimeLine>) getArguments().getSerializable("timeLine");
                } else if (type.equalsIgnoreCase("dayEvent")) {
                    calendarEvents = (ArrayList<Object>) getArguments().getSerializable("events");
                }
            }
        }

        if (date != null) {
            updateActionBarTitle();
        }

        if (type != null) {
            if (type.equalsIgnoreCase("timeLine")) {
                fillLessonsFromTimeLines();
            } else if (type.equalsIgnoreCase("dayEvent")) {
                events.clear();
                events.addAll(calendarEvents);
            }
        }

        // With no events no adapter or layout manager is attached, so the list stays empty; any
        // type other than the two above also ends here.
        if (events.size() > 0) {
            EventListRecyclerAdapter recyclerAdapter = new EventListRecyclerAdapter(activity, events, type);
            eventList.setAdapter(recyclerAdapter);
            eventList.setLayoutManager(new LinearLayoutManager(activity));
        }

        return view;
    }
}
