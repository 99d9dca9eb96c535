/*
 * Shows a day-by-day timeline as a three-page ViewPager of days; it works like the month view but
 * steps one day at a time and refetches day-wise data. An optional day passed through newInstance
 * becomes the view model's reference date before the pages are built; otherwise the stored
 * reference date or today is used. A swipe that settles on an edge page shifts the days array,
 * updates the reference date and refetches. The adapter then rebuilds its fragments and the pager
 * returns to the middle page. The host must be CalendarTimelineActivity, which receives filter
 * clicks.
 */
package com.privatra.collpoll.calendar.customviews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarTimelineActivity;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.customviews.adapter.TimelineViewPagerAdapter;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class CalendarTimelineFragment extends AbstractFragment {

    /**
     * Day requested through newInstance; Today clears it once the view is recentred on now.
     */
    private DateTime selectedDay;
    private CalendarHomeViewModel viewModel;
    private OnFilterClickedListener filterListener;
    /**
     * Index 1 is the day shown, and 0 and 2 are the days before and after it.
     */
    private DateTime[] pages = new DateTime[3];
    private User user;
    private ViewPager viewPager;
    private int pagerPosition = 1;
    private TimelineViewPagerAdapter pagerAdapter;


    public CalendarTimelineFragment() {
        // Required empty public constructor
    }

    /**
     * Example: reference day D gives pages D-1, D, D+1. When onCreateView has just stored a
     * selected day, this non-forced call picks it up from the view model.
     */
    private void loadDays(boolean forceNewCalendar) {
        DateTime referenceDate;
        if (viewModel.getReferenceDate() == null || forceNewCalendar) {
            DateTime currentDate = new DateTime();
            referenceDate = currentDate;
            viewModel.setReferenceDate(currentDate);
        } else {
            referenceDate = viewModel.getReferenceDate();
        }
        pages[0] = referenceDate.minusDays(1);
        pages[1] = referenceDate;
        pages[2] = referenceDate.plusDays(1);

        viewModel.fetchDayWiseData();
    }

    private void setupPager() {
        pagerAdapter = new TimelineViewPagerAdapter(((CalendarTimelineActivity) activity).getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                updateTitle(pages[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example: with pages D-1, D, D+1, a backward swipe calls shiftBackward(D-1, D),
                // which gives D-2, D-1, D. The reference becomes D-1 and the pager returns to
                // index 1.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (pagerPosition == 0) {
                        //We have swiped backward
                        shiftBackward(pages[0], pages[1]);
                    } else if (pagerPosition == 2) {
                        //We have swiped forward
                        shiftForward(pages[1], pages[2]);
                    }
                    pagerAdapter.setPages(pages);
                    // Fragments are updated before the jump back to index 1, so the middle page is
                    // rebuilt for the new centre day before the pager returns to it.
                    pagerAdapter.updateFragments();
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
        // Keeps all three day pages created off-screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(1);
    }

    /**
     * Clears the selected day and recentres on now; this is skipped when the centre day is already
     * today.
     */
    private boolean onTodayClicked(MenuItem item) {
        if (!CalendarUtils.isToday(pages[1])) {
            selectedDay = null;
            loadDays(true);
            pagerAdapter.setPages(pages);
            viewPager.setCurrentItem(1, false);
            pagerAdapter.updateFragments();
            updateTitle(pages[1]);
        }
        return true;
    }

    /**
     * Stores the day under "day", the key onCreateView reads; a null day leaves the view model's
     * reference date untouched.
     */
    public static CalendarTimelineFragment newInstance(DateTime selectedDay) {
        CalendarTimelineFragment fragment = new CalendarTimelineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("day", selectedDay);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shifts the window back one day: the old previous day becomes both the centre and the
     * reference date, then day data is refetched.
     */
    private void shiftBackward(DateTime currentPage, DateTime newCurrentPage) {
        pages[2] = newCurrentPage;
        pages[1] = currentPage;
        pages[0] = currentPage.minusDays(1);
        viewModel.setReferenceDate(pages[1]);
        viewModel.fetchDayWiseData();


    }

    /**
     * Shifts the window forward one day: the old next day becomes both the centre and the
     * reference date, and a new next day is computed.
     */
    private void shiftForward(DateTime currentPage, DateTime newCurrentPage) {
        pages[0] = currentPage;
        pages[1] = newCurrentPage;
        pages[2] = newCurrentPage.plusDays(1);
        viewModel.setReferenceDate(pages[1]);
        viewModel.fetchDayWiseData();
    }

    /**
     * For the current year the formatter text stands alone; other years append the year after a
     * comma.
     */
    private void updateTitle(DateTime date) {
        if (date == null || ((CalendarTimelineActivity) activity).getSupportActionBar() == null) {
            return;
        }
        int currentYear = new DateTime().getYear();
        String title;
        if (date.getYear() != currentYear) {
            title = String.format(Locale.getDefault(),"%s, %d",CalendarUtils.partFormatter.print(date),date.getYear());
        } else {
            title = CalendarUtils.formatter.print(date);
        }
        Objects.requireNonNull(((CalendarTimelineActivity) activity).getSupportActionBar()).setTitle(title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = ViewModelProviders.of((CalendarTimelineActivity) activity).get(CalendarHomeViewModel.class);
        // This assignment compiles only because CalendarTimelineActivity implements this
        // fragment's OnFilterClickedListener.
        filterListener = (CalendarTimelineActivity) activity;

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar_home, menu);
        MenuItem today = menu.findItem(R.id.today);
        MenuItem filter = menu.findItem(R.id.filter);
        MenuItem refresh = menu.findItem(R.id.refresh);

        // Hides Filter for the two administrator user types; a null user or type leaves it
        // visible.
        if (user != null && user.getUserType() != null && (this.user.getUserType().equalsIgnoreCase("administrator") || this.user.getUserType().equalsIgnoreCase("collpoll-admin"))) {
            filter.setVisible(false);
        }
        today.setOnMenuItemClickListener(menuItem -> onTodayClicked(menuItem));
        filter.setOnMenuItemClickListener(menuItem -> onFilterItemClicked(menuItem));
        refresh.setOnMenuItemClickListener(menuItem -> onRefreshClicked(menuItem));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean onFilterItemClicked(MenuItem item) {
        filterListener.onFilterClicked();
        return true;
    }

    /**
     * Only asks the view model to refetch calendar events; the pages are not rebuilt here.
     */
    private boolean onRefreshClicked(MenuItem menuItem) {
        viewModel.fetchCalendarEvents();
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_calendar_timeline, null);
        viewPager = view.findViewById(R.id.dayViewpager);
        // Loaded before the pager is built; the options menu reads it.
        user = Utils.getUserDetails(activity);
        if (getArguments() != null) {
            // When present, the chosen day becomes the view model's reference date so the pages
            // centre on it.
            this.selectedDay = (DateTime) getArguments().getSerializable("day");
            if (selectedDay != null) {
                viewModel.setReferenceDate(selectedDay);
            }
        }
        loadDays(false);
        setupPager();

        return view;
    }

    public interface OnFilterClickedListener {
        void onFilterClicked();
    }
}
