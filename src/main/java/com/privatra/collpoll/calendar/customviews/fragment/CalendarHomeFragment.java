/*
 * Shows a month calendar as a three-page ViewPager of months centred on the view model's reference
 * date, and drives the action bar title and the Today, Filter and Refresh menu items. The pages
 * array holds the previous, current and next month. After a swipe settles on an edge page, the
 * array is shifted by one month, the reference date is updated and month data is refetched. The
 * pager then jumps back to the middle page without animation, so swiping can continue in either
 * direction. The host must be CalendarHomeActivity, which also receives filter clicks.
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
import com.privatra.collpoll.calendar.CalendarHomeActivity;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.customviews.adapter.MonthViewPagerAdapter;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class CalendarHomeFragment extends AbstractFragment {

    private CalendarHomeViewModel viewModel;
    private OnFilterClickedListener filterListener;
    private ViewPager viewPager;
    /**
     * Always three entries: index 1 is the month shown, 0 and 2 its neighbours; the array is
     * passed to the adapter after each change.
     */
    private DateTime[] pages = new DateTime[3];
    private MonthViewPagerAdapter pagerAdapter;
    private User user;
    /**
     * Last page selected; read when scrolling goes idle to decide whether to shift the window.
     */
    private int currentPage = 1;

    public CalendarHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Reuses the view model's reference date so that recreating the view keeps the month the user
     * was on; forceNewCalendar or a missing date resets it to now. Example: reference month M
     * gives pages M-1, M, M+1.
     */
    private void loadMonths(boolean forceNewCalendar) {
        DateTime referenceDate;
        if(viewModel.getReferenceDate() == null || forceNewCalendar){
            DateTime currentDate = new DateTime();
            referenceDate = currentDate;
            viewModel.setReferenceDate(currentDate);
        }else{
            referenceDate = viewModel.getReferenceDate();
        }
        pages[0] = referenceDate.minusMonths(1);
        pages[1] = referenceDate;
        pages[2] = referenceDate.plusMonths(1);
        viewModel.fetchMonthWiseData();
    }

    private void setupPager() {
        pagerAdapter = new MonthViewPagerAdapter(((CalendarHomeActivity) activity).getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three month pages created off-screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(1);
        updateTitle(pages[1]);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTitle(pages[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only once the scroll is idle, so the array is not changed mid-animation.
                // Example: with pages M-1, M, M+1, a forward swipe calls shiftForward(M, M+1),
                // which gives M, M+1, M+2. The pager then snaps back to index 1, which now shows
                // M+1.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentPage == 0) {
                        //We have swiped backward
                        shiftBackward(pages[0], pages[1]);
                    } else if (currentPage == 2) {
                        //We have swiped forward
                        shiftForward(pages[1], pages[2]);
                    }
                    pagerAdapter.setPages(pages);
                    // Jumping without animation hides the swap; the content matches because the
                    // array was shifted by the same one-page step.
                    viewPager.setCurrentItem(1, false);
                    pagerAdapter.refreshPage();
                }
            }
        });
    }

    /**
     * Skips the reload when the centre page is already today according to CalendarUtils.isToday;
     * otherwise it rebuilds the window around now and refreshes the pages and title.
     */
    private boolean onTodayClicked(MenuItem item) {
        if (!CalendarUtils.isToday(pages[1])) {
            loadMonths(true);
            pagerAdapter.setPages(pages);
            viewPager.setCurrentItem(1, false);
            pagerAdapter.refreshPage();
            updateTitle(pages[1]);
        }
        return true;
    }

    /**
     * Called with pages[0] and pages[1]: the old previous month becomes the centre, the old centre
     * becomes next, and a new previous month is computed. Updating the reference date keeps
     * loadMonths in step if the view is recreated.
     */
    private void shiftBackward(DateTime currentPage, DateTime newCurrentPage) {
        pages[2] = newCurrentPage;
        pages[1] = currentPage;
        pages[0] = currentPage.minusMonths(1);
        viewModel.setReferenceDate(pages[1]);
        viewModel.fetchMonthWiseData();


    }

    private void shiftForward(DateTime currentPage, DateTime newCurrentPage) {
        pages[0] = currentPage;
        pages[1] = newCurrentPage;
        pages[2] = newCurrentPage.plusMonths(1);
        viewModel.setReferenceDate(pages[1]);
        viewModel.fetchMonthWiseData();
    }

    /**
     * For the current year the formatter text stands alone; any other year appends a comma and the
     * year to the shorter partFormatter text. Returns quietly when there is no action bar.
     */
    private void updateTitle(DateTime date) {
        if (date == null || ((CalendarHomeActivity) activity).getSupportActionBar() == null) {
            return;
        }
        int currentYear = new DateTime().getYear();
        String title;
        if (date.getYear() != currentYear) {
            title = String.format(Locale.getDefault(),"%s, %d",CalendarUtils.partFormatter.print(date),date.getYear());

        } else {
            title = CalendarUtils.formatter.print(date);
        }
        Objects.requireNonNull(((CalendarHomeActivity) activity).getSupportActionBar()).setTitle(title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // This assignment compiles only because CalendarHomeActivity implements
        // OnFilterClickedListener, so filter taps go to the activity.
        filterListener = (CalendarHomeActivity) activity;
        viewModel = ViewModelProviders.of(((CalendarHomeActivity) activity)).get(CalendarHomeViewModel.class);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar_home, menu);
        MenuItem today = menu.findItem(R.id.today);
        MenuItem filter = menu.findItem(R.id.filter);
        MenuItem refresh = menu.findItem(R.id.refresh);
        // Hides Filter for the two administrator user types; user stays null until onCreateView
        // runs, and a null user or type leaves the item visible.
        if (user != null && user.getUserType() != null && (this.user.getUserType().equalsIgnoreCase("administrator") || this.user.getUserType().equalsIgnoreCase("collpoll-admin"))) {
            filter.setVisible(false);
        }
        today.setOnMenuItemClickListener(this::onTodayClicked);
        filter.setOnMenuItemClickListener(this::onFilterItemClicked);
        refresh.setOnMenuItemClickListener(this::onRefreshClicked);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_calendar_home, null);
        viewPager = view.findViewById(R.id.viewPager);
        // Loaded before the pager is built; onCreateOptionsMenu reads it.
        user = Utils.getUserDetails(activity);
        loadMonths(false);
        setupPager();
        return view;
    }

    private boolean onFilterItemClicked(MenuItem item) {
        filterListener.onFilterClicked();
        return true;
    }

    private boolean onRefreshClicked(MenuItem menuItem) {
        viewModel.fetchCalendarEvents();
        return true;
    }

    public static CalendarHomeFragment newInstance() {
        return new CalendarHomeFragment();
    }

    /**
     * Callback the host activity implements to receive Filter menu taps.
     */
    public interface OnFilterClickedListener {
        void onFilterClicked();
    }
}
