/*
 * Shows one month in a MonthwiseCalendar, fed with the shared view model's events and lessons
 * merged into one list. The month comes from the "position" argument set by newInstance. The list
 * is refreshed each time the view model's fetch-complete signal turns true. refreshFragment lets a
 * caller point an existing page at another month using the current data. The host must be
 * CalendarHomeActivity.
 */
package com.privatra.collpoll.calendar.customviews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarHomeActivity;
import com.privatra.collpoll.calendar.customviews.MonthwiseCalendar;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class MonthViewFragment extends AbstractFragment {

    private CalendarHomeViewModel viewModel;
    private MonthwiseCalendar calendar;

    public MonthViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained from CalendarHomeActivity, so every month page reads the same event and lesson
        // lists.
        viewModel = ViewModelProviders.of(((CalendarHomeActivity) activity)).get(CalendarHomeViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_month_calendar, null);
        calendar = view.findViewById(R.id.calendar);
        if (getArguments() != null) {
            if (viewModel != null) {
                // Events come first and lessons after; the list is typed Object so it can hold
                // both kinds.
                ArrayList<Object> list = new ArrayList<>();
                list.addAll(viewModel.getEventList());
                list.addAll(viewModel.getLessonList());
                calendar.setEventsList(list);
                DateTime month = (DateTime) getArguments().getSerializable("position");
                calendar.setDateTime(month);
            }
        }

        // Tied to the view lifecycle, so the observer is removed when this page's view is
        // destroyed, even if the fragment itself is kept.
        viewModel.getIsFetchComplete().observe(getViewLifecycleOwner(), this::updateEvents);
        return view;
    }

    /**
     * Ignores null or false signals; it only replaces the list and leaves the shown month
     * unchanged.
     */
    private void updateEvents(Boolean isFetchCompleted) {
        if(isFetchCompleted == null || !isFetchCompleted || viewModel == null){
            return;
        }
        ArrayList<Object> list = new ArrayList<>();
        list.addAll(viewModel.getEventList());
        list.addAll(viewModel.getLessonList());
        calendar.setEventsList(list);
    }


    /**
     * Replaces both the data and the month, unlike updateEvents; does nothing when viewModel is
     * null.
     */
    public void refreshFragment(DateTime date){
        if(viewModel != null){
            ArrayList<Object> list = new ArrayList<>();
            list.addAll(viewModel.getEventList());
            list.addAll(viewModel.getLessonList());
            calendar.setEventsList(list);
            calendar.setDateTime(date);
        }
    }

    /**
     * The month is stored under "position", the key onCreateView reads.
     */
    public static MonthViewFragment newInstance(DateTime position) {
        MonthViewFragment fragment = new MonthViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
