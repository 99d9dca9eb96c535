/*
 * Hosts two screens in one content frame. The first is a listing built from the parcelable list in
 * the "academicListing" extra; the second is a details view opened when the listing fragment
 * reports a selection. currentFragmentTag records which screen is shown. Back and the toolbar home
 * button swap the details for a newly created listing, and only from the listing does back leave
 * the activity.
 */
package com.privatra.collpoll.vision;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.vision.dto.ListingItem;
import com.privatra.collpoll.vision.fragments.AcademicListingsFragment;
import com.privatra.collpoll.vision.fragments.ListingDetailsFragment;

import java.util.ArrayList;

public class AcademicListingActivity extends AbstractActivity implements AcademicListingsFragment.OnFragmentInteractionListener {

    /**
     * Starts as an empty list and is replaced by the extra's list when that extra is present.
     * Every new listing fragment is given this same list.
     */
    private ArrayList<ListingItem> items;
    private FragmentManager fragmentManager;
    private String currentFragmentTag;

    /**
     * A null tag means no fragment has been shown yet, so the first call adds one and later calls
     * replace it.
     */
    private void showListingFragment() {
        if (currentFragmentTag == null) {
            fragmentManager.beginTransaction().add(R.id.contentFrame, AcademicListingsFragment
                    .newInstance(items)).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.contentFrame, AcademicListingsFragment
                    .newInstance(items)).commit();
        }
        currentFragmentTag = "academicListingsFragment";
    }

    @Override
    public void onBackPressed() {
        // Any tag other than the listing tag, compared ignoring case, is treated as the details
        // screen.
        if (currentFragmentTag != null && !currentFragmentTag.equalsIgnoreCase(
                "academicListingsFragment")) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Slides in from the left with no exit animation (0).
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, 0);
            fragmentTransaction.replace(R.id.contentFrame, AcademicListingsFragment.newInstance
                    (items)).commit();
            currentFragmentTag = "academicListingsFragment";
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_listing);
        ButterKnife.bind(this);
        // This static switch applies to the whole process, not just this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        items = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();

        // Without the extra, the listing fragment receives the empty list.
        if (getIntent() != null && getIntent().hasExtra("academicListing")) {
            items = getIntent().getParcelableArrayListExtra("academicListing");
        }

        if (getSupportActionBar() != null) {
            // Showing home as up makes the toolbar arrow arrive as android.R.id.home in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_vision_listing_classes);
        }

        // On recreation the fragment manager restores the fragment, so none is added;
        // currentFragmentTag is read back from the restored fragment, so back from the details
        // still returns to the listing.
        if (savedInstanceState == null) {
            showListingFragment();
        } else if (fragmentManager.findFragmentById(R.id.contentFrame) instanceof ListingDetailsFragment) {
            currentFragmentTag = "listingDetailsFragment";
        }
    }

    @Override
    public void onFragmentInteraction(String technique, String parameter) {
        // Called by the listing fragment with the chosen technique and parameter. The details
        // fragment slides in from the right.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);
        fragmentTransaction.replace(R.id.contentFrame, ListingDetailsFragment.newInstance
                (technique, parameter)).commit();
        currentFragmentTag = "listingDetailsFragment";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through the same back logic, so from the details screen it returns
        // to the listing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even when home was handled.
        return false;
    }
}
