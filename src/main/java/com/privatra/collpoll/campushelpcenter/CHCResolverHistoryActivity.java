/*
 * Hosts a five-page tabbed list of help-center requests and holds per-tab filter state that it
 * pushes into whichever page fragment is showing. onCreate builds the fragments in tab-id order,
 * wires them into the pager and tab strip, and attaches a page listener so selecting a page calls
 * the matching apply method. onActivityResult copies a returned filter result into the pending,
 * escalated, completed and cancelled fields, then switches to the requested tab and applies it;
 * returning from a details screen re-applies the tab recorded in currentTab. The fragments call
 * back through the listener methods to clear shared filter fields.
 */
package com.privatra.collpoll.campushelpcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.adapter.RequestStatusTabAdapter;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.campushelpcenter.fragment.CHCCancelledRequestsFragment;
import com.privatra.collpoll.campushelpcenter.fragment.CHCCompletedRequestsFragment;
import com.privatra.collpoll.campushelpcenter.fragment.CHCEscalatedRequestsFragment;
import com.privatra.collpoll.campushelpcenter.fragment.CHCPendingRequestsFragment;
import com.privatra.collpoll.campushelpcenter.fragment.CHCReopenedRequestsFragment;
import com.privatra.collpoll.common.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CHCResolverHistoryActivity extends AbstractActivity implements CHCCompletedRequestsFragment.OnFilterInteractionListener, CHCEscalatedRequestsFragment.OnFilterInteractionListener, CHCPendingRequestsFragment.OnFilterInteractionListener, CHCCancelledRequestsFragment.OnFilterInteractionListener, CHCReopenedRequestsFragment.OnFilterInteractionListener {

    /**
     * String keys are compared against the requestType extra from the filter screen; the *_ID
     * values are pager positions and must match the insertion order in setupFragments.
     */
    public static final String TAB_PENDING = "tab_id1", TAB_ESCALATED = "tab_id2", TAB_REOPENED = "tab_id3", TAB_COMPLETED = "tab_id4", TAB_CANCELLED = "tab_id5";
    public static final int TAB_PENDING_ID = 0, TAB_ESCALATED_ID = 1, TAB_REOPENED_ID = 2,TAB_COMPLETED_ID = 3,TAB_CANCELLED_ID = 4;

    private SlotFilter pendingSlot, escalatedSlot, completedSlot,cancelledSlot;
    private CHCFilter pendingFilter, escalatedFilter, completedFilter,cancelledFilter;
    /**
     * Each tab starts with filter type "Creator", the same default onActivityResult uses when the
     * result carries no filterType extra.
     */
    private String pendingFilterType = "Creator", escalatedFilterType = "Creator", completedFilterType = "Creator",cancelledFilterType = "Creator";
    /**
     * -1 means no user is selected; clearUserFilters and onActivityResult use the same sentinel.
     */
    private int pendingUserId = -1, escalatedUserId = -1, completedUserId = -1,cancelledUserId = -1;
    private String pendingQuery, escalatedQuery, completedQuery,cancelledQuery;
    /**
     * One date shared by all tabs and passed to every performFiltering call; it is replaced on
     * each filter result and cleared by onDateRemoved.
     */
    private String selectedDate;
    /**
     * Pager position of the last tab whose filters were applied; each apply method sets it, and it
     * is read when returning from the details screen.
     */
    private int currentTab;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private RequestStatusTabAdapter tabAdapter;
    /**
     * Parallel lists kept in step by addTab, so index i in both belongs to pager position i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Appends to both lists together, which keeps each title at the same index as its fragment.
     */
    private void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        tabTitles.add(title);
    }


    /**
     * Insertion order fixes the pager positions: pending 0, escalated 1, reopened 2, completed 3,
     * cancelled 4, matching the TAB_*_ID constants that the casts in the apply methods depend on.
     */
    private void setupFragments() {
        addTab(CHCPendingRequestsFragment.newInstance(), getString(R.string.chc_title_pending));
        addTab(CHCEscalatedRequestsFragment.newInstance(), getString(R.string.chc_title_escalated));
        addTab(CHCReopenedRequestsFragment.Companion.newInstance(), getString(R.string.chc_title_reopened));
        addTab(CHCCompletedRequestsFragment.newInstance(), getString(R.string.chc_title_completed));
        addTab(CHCCancelledRequestsFragment.Companion.newInstance(), getString(R.string.chc_title_cancelled));
    }

    /**
     * Clears the service filter of all four filtered tabs at once, so removing it from any one tab
     * removes it everywhere.
     */
    private void clearServiceFilters(){
        completedFilter = escalatedFilter = pendingFilter = cancelledFilter = null;
    }

    /**
     * Clears the slot of all four filtered tabs together.
     */
    private void clearSlotFilters(){
        completedSlot = escalatedSlot = pendingSlot = cancelledSlot = null;
    }

    /**
     * Resets the query to null and the user id to the -1 sentinel for all four filtered tabs.
     */
    private void clearUserFilters(){
        completedQuery = escalatedQuery = pendingQuery = cancelledQuery = null;
        completedUserId = escalatedUserId = pendingUserId = cancelledUserId = -1;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcresolver_history);
        // Binding must happen before the tabs and viewPager fields are used below; it fills them
        // through the view binding class.
        ButterKnife.bind(this);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_service_administration));
        }

        setupFragments();

        // The adapter receives the two lists filled by setupFragments, so they must be populated
        // before this line.
        tabAdapter = new RequestStatusTabAdapter(getSupportFragmentManager(),fragments,tabTitles);
        viewPager.setAdapter(tabAdapter);
        tabs.setupWithViewPager(viewPager);
        // The limit equals the page count, so the pager keeps every page instead of releasing
        // off-screen ones.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());

        attachPageListener();

        // currentTab starts at the pending position, the pager's first page.
        currentTab = TAB_PENDING_ID;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; any other result code leaves all filter state unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY){
                // Search filter result: apply the chosen filters to every tab
                if(data != null){
                    // Each missing extra falls back to null, "Creator" or -1, the same defaults as
                    // the field initialisers.
                    SlotFilter selectedSlot = data.hasExtra("selectedSlot") ? data.getParcelableExtra("selectedSlot") : null;
                    CHCFilter selectedFilter = data.hasExtra("selectedFilter") ? data.getParcelableExtra("selectedFilter") : null;
                    String filterType = data.hasExtra("filterType") ? data.getStringExtra("filterType") : "Creator";
                    int userId = data.hasExtra("userId") ? data.getIntExtra("userId",-1) : -1;
                    String userName = data.hasExtra("userName") ? data.getStringExtra("userName") : null;
                    // A result without a "data" extra sets selectedDate to null, clearing any
                    // earlier date.
                    selectedDate = data.hasExtra("data") ? data.getStringExtra("data") : null;

                    // The filter type is overwritten on every result, becoming "Creator" when the
                    // extra is absent.
                    completedFilterType = cancelledFilterType = pendingFilterType = escalatedFilterType = filterType;

                    // The user id and name only overwrite when present, so a result without them
                    // keeps the previous user filter.
                    if(userId != -1){
                        completedUserId = escalatedUserId = pendingUserId = cancelledUserId = userId;
                    }

                    if(userName != null && !userName.isEmpty()){
                        completedQuery = escalatedQuery = pendingQuery = cancelledQuery = userName;
                    }

                    // isServiceUpdated is true only when the tab had a non-empty previous service
                    // name that differs from the new one, ignoring case and surrounding spaces;
                    // for example previous " Wifi " and new "wifi" gives false, previous "Wifi"
                    // and new "Lab" gives true.
                    boolean isServiceUpdated = false;
                    // A filter whose service name is null is treated as no filter and clears this
                    // tab's service filter.
                    if(selectedFilter != null && selectedFilter.getServiceName() != null){
                        String serviceNameFromPrevious = completedFilter != null && completedFilter.getServiceName() != null ? completedFilter.getServiceName().trim().toLowerCase() : "";
                        isServiceUpdated = (!serviceNameFromPrevious.equals("") && !selectedFilter.getServiceName().trim().toLowerCase().equals(serviceNameFromPrevious));
                        completedFilter = selectedFilter;
                    } else{
                        completedFilter = null;
                    }
                    // When the result carries no slot, both remaining branches set the slot to
                    // null, so a slot survives only if one is returned.
                    if(selectedSlot != null){
                        completedSlot = selectedSlot;
                    } else if(completedSlot != null && isServiceUpdated){
                        completedSlot = null;
                    } else{
                        completedSlot = null;
                    }
                    // The same steps repeat for escalated, pending and cancelled; isServiceUpdated
                    // is recomputed from each tab's own previous filter before that tab's slot is
                    // decided.
                    if(selectedFilter != null && selectedFilter.getServiceName() != null){
                        String serviceNameFromPrevious = escalatedFilter != null && escalatedFilter.getServiceName() != null ? escalatedFilter.getServiceName().trim().toLowerCase() : "";
                        isServiceUpdated = (!serviceNameFromPrevious.equals("") && !selectedFilter.getServiceName().trim().toLowerCase().equals(serviceNameFromPrevious));
                        escalatedFilter = selectedFilter;
                    } else{
                        escalatedFilter = null;
                    }
                    if(selectedSlot != null){
                        escalatedSlot = selectedSlot;
                    } else if(escalatedSlot != null && isServiceUpdated){
                        escalatedSlot = null;
                    } else{
                        escalatedSlot = null;
                    }
                    if(selectedFilter != null && selectedFilter.getServiceName() != null){
                        String serviceNameFromPrevious = pendingFilter != null && pendingFilter.getServiceName() != null ? pendingFilter.getServiceName().trim().toLowerCase() : "";
                        isServiceUpdated = (!serviceNameFromPrevious.equals("") && !selectedFilter.getServiceName().trim().toLowerCase().equals(serviceNameFromPrevious));
                        pendingFilter = selectedFilter;
                    } else{
                        pendingFilter = null;
                    }
                    if(selectedSlot != null){
                        pendingSlot = selectedSlot;
                    } else if(pendingSlot != null && isServiceUpdated){
                        pendingSlot = null;
                    } else{
                        pendingSlot = null;
                    }

                    if(selectedFilter != null && selectedFilter.getServiceName() != null){
                        String serviceNameFromPrevious = cancelledFilter != null && cancelledFilter.getServiceName() != null ? cancelledFilter.getServiceName().trim().toLowerCase() : "";
                        isServiceUpdated = (!serviceNameFromPrevious.equals("") && !selectedFilter.getServiceName().trim().toLowerCase().equals(serviceNameFromPrevious));
                        cancelledFilter = selectedFilter;
                    } else{
                        cancelledFilter = null;
                    }

                    if(selectedSlot != null){
                        cancelledSlot = selectedSlot;
                    } else if(cancelledSlot != null && isServiceUpdated){
                        cancelledSlot = null;
                    } else{
                        cancelledSlot = null;
                    }


                    // Without a requestType extra the new state is stored but no tab is switched
                    // or refreshed until the next page selection; a null or unrecognised value,
                    // including TAB_PENDING, goes to the pending tab.
                    if (data.hasExtra("requestType")) {
                        String requestType = data.getStringExtra("requestType");
                        if (requestType != null && requestType.equals(TAB_COMPLETED)) {
                            // The pager is moved before the apply call because each apply method
                            // looks up the fragment at the current pager position and casts it to
                            // its own type.
                            viewPager.setCurrentItem(TAB_COMPLETED_ID);
                            applyCompletedFilters();


                        } else if (requestType != null && requestType.equals(TAB_ESCALATED)) {
                            viewPager.setCurrentItem(TAB_ESCALATED_ID);
                            applyEscalatedFilters();

                        } else if (requestType != null && requestType.equals(TAB_CANCELLED)) {
                            viewPager.setCurrentItem(TAB_CANCELLED_ID);
                            applyCancelledFilters();

                        } else if (requestType != null && requestType.equals(TAB_REOPENED)) {
                            viewPager.setCurrentItem(TAB_REOPENED_ID);
                            applyReopenedFilters();
                        } else {
                            viewPager.setCurrentItem(TAB_PENDING_ID);
                            applyPendingFilters();
                        }
                    }


                }
            } else if(requestCode == Constants.REQUEST_CODE_CHC_DETAILS_ACTIVITY){
                // Returning from a request screen: refresh the tab that was open
                switch (currentTab){
                    case TAB_PENDING_ID:
                        viewPager.setCurrentItem(TAB_PENDING_ID);
                        applyPendingFilters();
                        break;
                    case TAB_COMPLETED_ID:
                        viewPager.setCurrentItem(TAB_COMPLETED_ID);
                        applyCompletedFilters();
                        break;
                    case TAB_ESCALATED_ID:
                        viewPager.setCurrentItem(TAB_ESCALATED_ID);
                        applyEscalatedFilters();
                        break;
                    case TAB_CANCELLED_ID:
                        viewPager.setCurrentItem(TAB_CANCELLED_ID);
                        applyCancelledFilters();
                        break;

                    case TAB_REOPENED_ID:
                        viewPager.setCurrentItem(TAB_REOPENED_ID);
                        applyReopenedFilters();
                        break;
                }

            }

        }
    }

    /**
     * Only page selection is handled; each position calls its apply method, which also records
     * currentTab.
     */
    private void attachPageListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case TAB_PENDING_ID:
                        applyPendingFilters();
                        break;
                    case TAB_ESCALATED_ID:
                        applyEscalatedFilters();
                        break;
                    case TAB_REOPENED_ID:
                        applyReopenedFilters();
                        break;
                    case TAB_COMPLETED_ID:
                        applyCompletedFilters();
                        break;
                    case TAB_CANCELLED_ID:
                        applyCancelledFilters();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void applyEscalatedFilters() {
        // The fragment is found by a tag built from the pager's view id and the current position;
        // the cast requires the current page to be the escalated one, so callers move the pager
        // first. A null lookup skips filtering but still records the tab.
        CHCEscalatedRequestsFragment fragment = (CHCEscalatedRequestsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
        if(fragment != null){
            // The search hint is set before filtering, from the same filter type and query.
            fragment.setSearchHint(escalatedFilterType, escalatedQuery);
            fragment.performFiltering(escalatedFilterType, escalatedSlot, escalatedFilter, escalatedUserId, escalatedQuery, selectedDate);
        }
        currentTab = TAB_ESCALATED_ID;
    }

    private void applyPendingFilters() {
        // Same lookup and cast rule as applyEscalatedFilters, for the pending position.
        CHCPendingRequestsFragment fragment = (CHCPendingRequestsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
        if(fragment != null){
            fragment.setSearchHint(pendingFilterType, pendingQuery);
            fragment.performFiltering(pendingFilterType, pendingSlot, pendingFilter, pendingUserId, pendingQuery, selectedDate);
        }
        currentTab = TAB_PENDING_ID;
    }


    private void applyCompletedFilters() {
        // Same lookup and cast rule, for the completed position.
        CHCCompletedRequestsFragment fragment = (CHCCompletedRequestsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
        if(fragment != null){
            fragment.setSearchHint(completedFilterType, completedQuery);
            fragment.performFiltering(completedFilterType, completedSlot, completedFilter, completedUserId, completedQuery, selectedDate);
        }
        currentTab = TAB_COMPLETED_ID;
    }

    private void applyCancelledFilters() {
        // Same lookup and cast rule, for the cancelled position.
        CHCCancelledRequestsFragment fragment = (CHCCancelledRequestsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
        if(fragment != null){
            fragment.setSearchHint(cancelledFilterType, cancelledQuery);
            fragment.performFiltering(cancelledFilterType, cancelledSlot, cancelledFilter, cancelledUserId, cancelledQuery, selectedDate);
        }
        currentTab = TAB_CANCELLED_ID;
    }

    private void applyReopenedFilters() {
        // Same lookup and cast rule, for the reopened position.
        CHCReopenedRequestsFragment fragment = (CHCReopenedRequestsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
        if(fragment != null){
            fragment.setSearchHint(cancelledFilterType, cancelledQuery);
            fragment.performFiltering(cancelledFilterType, cancelledSlot, cancelledFilter, cancelledUserId, cancelledQuery, selectedDate);
        }
        currentTab = TAB_REOPENED_ID;
    }

    /**
     * Each remove callback clears that kind of filter for all tabs, not only the calling one; no
     * list is refreshed here, so the change shows on the next apply.
     */
    @Override
    public void onPendingServiceRemoved() {
        clearServiceFilters();
    }

    @Override
    public void onPendingSlotRemoved() {
        clearSlotFilters();
    }

    @Override
    public void onPendingUserRemoved() {
        clearUserFilters();
    }

    /**
     * Escalated callbacks clear the same shared fields as the pending ones.
     */
    @Override
    public void onEscalatedServiceRemoved() {
        clearServiceFilters();
    }

    @Override
    public void onEscalatedSlotRemoved() {
        clearSlotFilters();
    }

    @Override
    public void onEscalatedUserRemoved() {
        clearUserFilters();
    }


    /**
     * Completed callbacks follow the same rule, clearing the shared fields of every tab.
     */
    @Override
    public void onCompletedServiceRemoved() {
        clearServiceFilters();
    }

    @Override
    public void onCompletedSlotRemoved() {
        clearSlotFilters();
    }

    @Override
    public void onCompletedUserRemoved() {
        clearUserFilters();
    }


    @Override
    public void onCancelledServiceRemoved() {
        clearServiceFilters();
    }

    @Override
    public void onCancelledSlotRemoved() {
        clearSlotFilters();
    }

    @Override
    public void onCancelledUserRemoved() {
        clearUserFilters();
    }

    /**
     * Reopened callbacks clear the same shared fields as the other tabs.
     */
    @Override
    public void onReopenedServiceRemoved() {
        clearServiceFilters();
    }

    @Override
    public void onReopenedSlotRemoved() {
        clearSlotFilters();
    }

    @Override
    public void onReopenedUserRemoved() {
        clearUserFilters();
    }


    /**
     * All tabs share selectedDate, so removing the date on one tab removes it for every tab's next
     * filtering.
     */
    @Override
    public void onDateRemoved() {
        selectedDate = null;
    }

}
