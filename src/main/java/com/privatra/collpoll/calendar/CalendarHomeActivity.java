/*
 * Hosts the month calendar screen. On creation it asks an activity-scoped CalendarHomeViewModel to
 * fetch events and mirrors the model's loading flag in a progress bar. A home fragment and a
 * filter fragment take turns in one frame, and currentTag records which one is shown so that Back
 * from the filter returns to home. Picking a date opens the timeline activity for that day. When
 * that activity comes back with a refresh extra, the flag is handed to the model and events are
 * fetched again.
 */
package com.privatra.collpoll.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.customviews.MonthwiseCalendar;
import com.privatra.collpoll.calendar.customviews.dto.CalendarDay;
import com.privatra.collpoll.calendar.customviews.fragment.CalendarFilterFragment;
import com.privatra.collpoll.calendar.customviews.fragment.CalendarHomeFragment;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;
import com.privatra.collpoll.common.Constants;

import org.joda.time.DateTime;

public class CalendarHomeActivity extends AbstractActivity
        implements MonthwiseCalendar.OnCalendarInteractionListener,
        CalendarHomeFragment.OnFilterClickedListener {

    @BindView(R.id.loadingMoreProgressBar)
    ProgressBar loadingMoreProgressBar;

    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    /**
     * This is a compile-time constant, so it can serve as a case label in onBackPressed as well as
     * naming the fragment in the transaction.
     */
    private final String homeFragmentTag = "calendarHomeFragment";

    private final String filterFragmentTag = "calendarFilterFragment";

    /**
     * This stays null after the activity is recreated from saved state, because showHomeFragment
     * is then skipped. In that case Back falls through to the default behaviour.
     */
    private String currentTag;

    private FragmentManager fragmentManager;

    private CalendarHomeViewModel viewModel;

    /**
     * LiveData may deliver null before any value is set, and null is treated as not loading.
     * INVISIBLE keeps the bar's space in the layout, so content does not shift.
     */
    private void setLoadingVisible(Boolean isLoading) {
        if (isLoading != null && isLoading) {
            loadingMoreProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primary_color), PorterDuff.Mode.SRC_IN);
            loadingMoreProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingMoreProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void showHomeFragment() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An empty frame means this is the first fragment, so it is added. Otherwise, for
            // example when returning from the filter, the current view is replaced. Each call
            // creates a new fragment instance.
            if (contentFrame.getChildCount() > 0)
                transaction.replace(R.id.contentFrame, CalendarHomeFragment.newInstance(), homeFragmentTag).commit();
            else
                transaction.add(R.id.contentFrame, CalendarHomeFragment.newInstance(), homeFragmentTag).commit();
            currentTag = homeFragmentTag;
        }
    }

    private void showFilterFragment() {
        if (fragmentManager != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.contentFrame, CalendarFilterFragment.newInstance(), filterFragmentTag)
                    .commit();
            currentTag = filterFragmentTag;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the timeline request is handled. Other results and request
        // codes go to the superclass alone.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_CALENDAR_TIMELINE_ACTIVITY) {
            // Events are fetched whenever the extra is present, even when its value is false. Only
            // the flag stored in the model depends on the value.
            if (data != null && data.hasExtra("isRefreshRequired")) {
                viewModel.setRefreshRequired(data.getBooleanExtra("isRefreshRequired", false));
                viewModel.fetchCalendarEvents();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (currentTag != null) {
            switch (currentTag) {
                case homeFragmentTag:
                    super.onBackPressed();
                    break;
                case filterFragmentTag:
                    showHomeFragment();
                    break;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_home);
        ButterKnife.bind(this);
        // Vector drawables are loaded from resources only on releases above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        if (getSupportActionBar() != null) {
            DateTime now = new DateTime();
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title is the full name of the current month in the default locale, through the
            // "MMMM" formatter.
            getSupportActionBar().setTitle(CalendarUtils.formatter.print(now));
        }

        // The model is scoped to this activity and survives configuration changes. Even so, a
        // fetch is requested on every onCreate, including after a rotation.
        viewModel = ViewModelProviders.of(this).get(CalendarHomeViewModel.class);
        viewModel.fetchCalendarEvents();

        viewModel.getIsLoading().observe(this, this::setLoadingVisible);

        fragmentManager = getSupportFragmentManager();

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the fragment that was shown.
        if (savedInstanceState == null) {
            showHomeFragment();
        }
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay) {
        Intent intent = new Intent(CalendarHomeActivity.this, CalendarTimelineActivity.class);
        // This builds midnight of the chosen day in the default time zone.
        // CalendarTimelineActivity reads it back as the serializable "day" extra.
        intent.putExtra("day", new DateTime(calendarDay.getYear(),
                calendarDay.getMonthOfYear(),
                calendarDay.getDayOfMonth(),
                0, 0));
        startActivityForResult(intent, Constants.REQUEST_CODE_CALENDAR_TIMELINE_ACTIVITY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow follows the same path as Back, so from the filter it returns to home
        // instead of leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFilterClicked() {
        showFilterFragment();
    }
}
