/*
 * Hosts one of two fragments in a single container: a user search screen when the "screenType"
 * extra is "search", otherwise the filter selection screen. The filter fragment reports which
 * filter layer it is on through updateLayer. A result for request 97 also carries a new layer
 * index and date, which are forwarded to that fragment, found by its "filtersScreen" tag. With the
 * "filter" screen type, back first returns the filter fragment to its home layer and only then
 * closes.
 */
package com.privatra.collpoll.campushelpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.fragment.FilterSelectionFragment;
import com.privatra.collpoll.campushelpcenter.fragment.UserSelectionFragment;
import com.privatra.collpoll.common.Utils;

public class CHCFiltersActivity extends AbstractActivity implements FilterSelectionFragment.OnLayerChanged {

    @BindView(R.id.parentFrameLayout)
    FrameLayout parentFrameLayout;

    /**
     * The "data" extra is stored in date; when it is missing or empty, showFilterScreen uses the
     * current date.
     */
    private String requestType, filterType, date, screenType, serviceName;
    private int filterId, layerIndex;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcfilters);
        ButterKnife.bind(this);

        //Initialize the variable
        layerIndex = -1;
        filterId = -1;
        filterType = "Creator";

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        if(getIntent() != null) {

            if (getIntent().hasExtra("requestType")) {
                requestType = getIntent().getStringExtra("requestType");
            }

            if (getIntent().hasExtra("filterId")) {
                filterId = getIntent().getIntExtra("filterId", -1);
            }

            if (getIntent().hasExtra("serviceName")) {
                serviceName = getIntent().getStringExtra("serviceName");
            }

            if (getIntent().hasExtra("filterType")) {
                filterType = getIntent().getStringExtra("filterType");
            }

            if (getIntent().hasExtra("screenType")) {
                screenType = getIntent().getStringExtra("screenType");
            }

            if(getIntent().hasExtra("data")) {
                date = getIntent().getStringExtra("data");
            }
        }

        fragmentManager = getSupportFragmentManager();
        // Only the exact string "search" picks the user search screen; null or any other value
        // shows the filters.
        if(screenType != null && screenType.equals("search"))
            showUserSearchScreen();
        else
            showFilterScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Method to show the filter selection screen
     */
    private void showFilterScreen() {

        //If the date is not present then use the current date
        if(date == null || date.isEmpty()) {
            date = Utils.getCurrentDate();
        }

        if(fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // If the container already holds a fragment, the fragment is replaced rather than added,
            // so two fragments are never stacked in it. The tag is used later to find this
            // fragment.
            if(fragmentManager.findFragmentById(R.id.parentFrameLayout) != null)
                transaction.replace(R.id.parentFrameLayout, FilterSelectionFragment.newInstance(requestType, date, filterType, filterId, serviceName), "filtersScreen").commit();
            else
                transaction.add(R.id.parentFrameLayout, FilterSelectionFragment.newInstance(requestType, date, filterType, filterId, serviceName), "filtersScreen").commit();
        }
    }

    /**
     * Method to show the search screen
     */
    private void showUserSearchScreen() {

        if(fragmentManager != null) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // As with the filter screen, the fragment is replaced when the container already holds
            // one, so the two screens are never stacked.
            if(fragmentManager.findFragmentById(R.id.parentFrameLayout) != null)
                transaction.replace(R.id.parentFrameLayout, UserSelectionFragment.newInstance(requestType, filterType), "searchScreen").commit();
            else
                transaction.add(R.id.parentFrameLayout, UserSelectionFragment.newInstance(requestType, filterType), "searchScreen").commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The "index" extra is required, but "data" is not: when it is absent, date becomes null
        // and that null is passed on to the fragment.
        if(resultCode == RESULT_OK && requestCode == 97 && data != null && data.hasExtra("index")) {

            layerIndex = data.getIntExtra("index", -1);
            date = data.getStringExtra("data");

            showSlotsForSelectedDate();
        }
    }

    private void showSlotsForSelectedDate() {

        // The lookup returns null while the search screen is shown, because only the filter
        // fragment uses this tag, so nothing is updated then.
        FilterSelectionFragment filterSelectionFragment = (FilterSelectionFragment) fragmentManager.findFragmentByTag("filtersScreen");
        if(filterSelectionFragment != null)
            filterSelectionFragment.showSlotForDate(date);
    }

    @Override
    public void onBackPressed() {

        // Layered back applies only when screenType is exactly "filter". Example: at layer 2, the
        // first back resets the filters and sets -1, and the second back closes the screen. A null
        // screenType also shows filters, but back closes at once.
        if(screenType != null && screenType.equals("filter")) {
            if(layerIndex == -1)
                super.onBackPressed();
            else {

                if(fragmentManager != null) {
                    FilterSelectionFragment filterSelectionFragment = (FilterSelectionFragment) fragmentManager.findFragmentByTag("filtersScreen");
                    if (filterSelectionFragment != null) {
                        filterSelectionFragment.resetFilters();
                        // The layer is reset only when the fragment is found; otherwise back keeps
                        // doing nothing at this layer.
                        layerIndex = -1; //Reset the layer back to home layer
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void updateLayer(int layerIndex) {
        this.layerIndex = layerIndex;
    }
}
