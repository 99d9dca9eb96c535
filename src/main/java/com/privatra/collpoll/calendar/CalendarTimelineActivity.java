/*
 * Shows one day's timeline, opened with a "day" DateTime extra. It passes that date to an
 * activity-scoped CalendarHomeViewModel, shows the model's loading flag, and swaps timeline,
 * event-list and filter fragments in one frame. currentTag records the visible fragment. Back from
 * the event list or the filter returns to the timeline. Back from the timeline finishes with a
 * result whose isRefreshRequired extra tells the calling activity whether to fetch again.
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
import com.privatra.collpoll.calendar.customviews.adapter.TimelineViewAdapter;
import com.privatra.collpoll.calendar.customviews.fragment.CalendarEventsListFragment;
import com.privatra.collpoll.calendar.customviews.fragment.CalendarFilterFragment;
import com.privatra.collpoll.calendar.customviews.fragment.CalendarTimelineFragment;
import com.privatra.collpoll.calendar.customviews.fragment.TimelineViewFragment;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;

import org.joda.time.DateTime;

public class CalendarTimelineActivity extends AbstractActivity
        implements
        CalendarTimelineFragment.OnFilterClickedListener,
        TimelineViewAdapter.OnEventInteractionListener,
        TimelineViewFragment.OnEventInteractionListener {

    @BindView(R.id.loadingMoreProgressBar)
    ProgressBar loadingMoreProgressBar;

    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    /**
     * The value matches the home activity's tag text, but here it names the timeline fragment.
     */
    private final String homeFragmentTag = "calendarHomeFragment";

    private final String eventsFragmentTag = "calendarEventsFragment";

    private final String filterFragmentTag = "calendarFilterFragment";


    /**
     * This is null after the activity is recreated from saved state. Back then finishes with a
     * refresh request.
     */
    private String currentTag;

    private FragmentManager fragmentManager;

    /**
     * Read from the "day" extra and null if that extra is absent. It feeds the title, the view
     * model and every new timeline fragment.
     */
    private DateTime referenceDate;

    private CalendarHomeViewModel viewModel;

    /**
     * When started for a result, this returns RESULT_OK with the isRefreshRequired extra, which
     * the caller reads in onActivityResult. Without a calling activity it only performs a plain
     * back, and no result is set.
     */
    private void finishWithResult(boolean isRefreshRequired) {
        if (getCallingActivity() != null) {
            Intent intent = new Intent(this, getCallingActivity().getClass());
            intent.putExtra("isRefreshRequired", isRefreshRequired);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void setLoadingVisible(Boolean isLoading) {
        if (isLoading != null && isLoading) {
            loadingMoreProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primary_color), PorterDuff.Mode.SRC_IN);
            loadingMoreProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingMoreProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void showEventsFragment(Bundle eventData) {
        if (fragmentManager != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.contentFrame, CalendarEventsListFragment.newInstance(eventData), eventsFragmentTag)
                    .commit();
            currentTag = eventsFragmentTag;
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

    private void showTimelineFragment() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The frame starts empty on first creation, so the fragment is added. Later calls,
            // after the list or filter was shown, replace what is there.
            if (contentFrame.getChildCount() > 0)
                transaction.replace(R.id.contentFrame,
                        CalendarTimelineFragment.newInstance(referenceDate),
                        homeFragmentTag).commit();
            else
                transaction.add(R.id.contentFrame,
                        CalendarTimelineFragment.newInstance(referenceDate),
                        homeFragmentTag).commit();

            currentTag = homeFragmentTag;
        }
    }

    @Override
    public void onBackPressed() {
        if (currentTag != null) {
            switch (currentTag) {
                case homeFragmentTag:
                    // Leaving from the timeline itself reports that no refresh is needed.
                    finishWithResult(false);
                    break;
                case eventsFragmentTag:
                case filterFragmentTag:
                    showTimelineFragment();
                    break;
            }
        } else {
            // An unknown state, such as after recreation, asks the caller to refresh.
            finishWithResult(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_timeline);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        if (getIntent() != null) {
            // The cast expects a DateTime stored as a serializable extra. A missing extra leaves
            // referenceDate null.
            referenceDate = (DateTime) getIntent().getSerializableExtra("day");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title is the full month name of the day that was opened.
            getSupportActionBar().setTitle(CalendarUtils.formatter.print(referenceDate));
        }

        viewModel = ViewModelProviders.of(this).get(CalendarHomeViewModel.class);
        // The date is set on the model before any fragment is attached in this method.
        viewModel.setReferenceDate(referenceDate);

        viewModel.getIsLoading().observe(this, this::setLoadingVisible);

        fragmentManager = getSupportFragmentManager();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment that was shown.
        if (savedInstanceState == null) {
            showTimelineFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEventClicked(Bundle eventData) {
        showEventsFragment(eventData);
    }

    @Override
    public void onFilterClicked() {
        showFilterFragment();
    }
}
