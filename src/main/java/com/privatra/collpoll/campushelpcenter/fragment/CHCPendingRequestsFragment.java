/*
 * Shows a paged, filterable list of pending resolver request cards, loaded through
 * ResolverCardViewModel. onCreateView binds the views, starts the first load and observes the view
 * model's loading, card, error, no-internet and busy states. Every list request carries the same
 * filter fields: filterType, userId, serviceId, slotId, dateFilter and searchQuery.
 * performFiltering rebuilds the filter chips from those fields and reloads from offset 0. Clicking
 * a chip removes its filter, tells the host activity through OnFilterInteractionListener and calls
 * performFiltering again. Scrolling to the last card asks for the next page, using the current
 * card count as the offset.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCFiltersActivity;
import com.privatra.collpoll.campushelpcenter.adapter.PendingRequestsRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.campushelpcenter.viewmodel.ResolverCardViewModel;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class CHCPendingRequestsFragment extends AbstractFragment {

    /**
     * Clicking it opens the filter screen in search mode. setSearchHint hides it only when the
     * filter type is "Service Name".
     */
    @BindView(R.id.dummyView)
    View dummyView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.filtersContainer)
    FlexboxLayout filtersContainer;
    @BindView(R.id.pendingRequestsRecyclerView)
    RecyclerView pendingRequestsRecyclerView;
    @BindView(R.id.pendingRequestsSearchView)
    SearchView pendingRequestsSearchView;
    @BindView(R.id.pendingRequestsSwipeRefreshLayout)
    SwipeRefreshLayout pendingRequestsSwipeRefreshLayout;
    @BindView(R.id.filterIconContainer)
    FrameLayout filterIconContainer;
    @BindView(R.id.filterCountTextView)
    TextView filterCountTextView;

    /**
     * Set in onAttach and cleared in onDetach. The chip click handler calls it to report which
     * filter was removed.
     */
    private OnFilterInteractionListener interactionListener;
    private ProgressDialog progressDialog;

    /**
     * Starts as "" so the isEmpty() checks in the query listener never see null. onSearchClosed
     * resets it to "".
     */
    private String searchQuery = "";
    /**
     * Replaced only by non-empty results. Its size is the offset for the next page and decides
     * whether the empty-state text is shown.
     */
    private ArrayList<ResolverRequestCard> requestCards;
    private ResolverCardViewModel viewModel;

    private int horizontalPadding;
    private int verticalPadding;
    private SlotFilter slotFilter;
    private String creatorName;
    /**
     * Counts toward the filter badge whenever non-empty, so the badge reads at least 1 by default.
     */
    private String filterType = "Creator";
    /**
     * -1 means no filter. It is passed to the view model as is, and chip removal resets it to -1.
     */
    private int serviceId = -1;
    private int slotId = -1;
    private int userId = -1;
    private String dateFilter;
    private Drawable closeIcon;
    private CHCFilter serviceFilter;
    private PendingRequestsRecyclerAdapter adapter;
    /**
     * Starts at -1 so the first scroll event always passes the "not scrolling up" test in the
     * scroll listener.
     */
    private int lastFirstVisiblePosition = -1;

    public CHCPendingRequestsFragment() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the listener, otherwise attaching fails immediately.
        if(context instanceof OnFilterInteractionListener) {
            interactionListener = (OnFilterInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFilterInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_requests, container, false);
        ButterKnife.bind(this, view);
        // Scoped to this fragment, so the view model and its LiveData outlive a recreated view but
        // belong only to this fragment.
        viewModel = ViewModelProviders.of(this).get(ResolverCardViewModel.class);

        requestCards = new ArrayList<>();
        // Cleared so that the first result for this new view builds a fresh adapter and layout
        // manager in updateAdapter.
        adapter = null;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // Chip padding and margins in pixels, computed once per view.
        horizontalPadding = Utils.dpToPx(activity, 8);
        verticalPadding = Utils.dpToPx(activity, 4);

        closeIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_close_black_16dp);
        setupSearchView();

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::setRefreshingState);

        pendingRequestsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
            android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        // Deferred with post so the spinner is switched on and the first request is sent after
        // inflation returns, not during it.
        pendingRequestsSwipeRefreshLayout.post(this::fetchInitialRequests);

        pendingRequestsSwipeRefreshLayout.setOnRefreshListener(this::refreshRequests);

        pendingRequestsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Relies on the LinearLayoutManager that updateAdapter installs.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int topRowVerticalPosition = (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only at the very top of the list. For example, when
                // the first fully visible card is index 3, the gesture is disabled so it cannot
                // reload mid-list.
                pendingRequestsSwipeRefreshLayout.setEnabled(firstVisibleItemPosition == 0 && topRowVerticalPosition >= 0);
                // Loads the next page when the list is not moving upward, the last card is visible
                // and no request is in flight. With 20 cards and index 19 visible, it requests
                // offset 20 with false, whereas reloads pass true and 0.
                if (firstVisibleItemPosition >= lastFirstVisiblePosition && requestCards != null
                    && lastVisibleItemPosition == requestCards.size() - 1 && !viewModel.isAwaitingPendingResult()) {
                    viewModel.getPendingResolverRequestList(false, requestCards.size(), filterType, userId, searchQuery, serviceId, slotId, dateFilter);
                }
                // Stored after the check so the next event compares against this position to tell
                // the scroll direction.
                lastFirstVisiblePosition = firstVisibleItemPosition;
            }
        });

        viewModel.getPendingRequestCards().observe(getViewLifecycleOwner(), this::onRequestCardsChanged);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::showApiError);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::showNoInternetError);

        pendingRequestsSearchView.setOnCloseListener(this::onSearchClosed);

        // Searching happens only on submit; typing alone sends nothing.
        pendingRequestsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                // A new query restarts the list from offset 0 with all current filters kept.
                viewModel.getPendingResolverRequestList(true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text matters here. A reload with an empty query runs only if a
                // search was active, so clearing an already-empty field does not refetch.
                if(newText.isEmpty()) {
                    hideSearchCloseButton();
                    if(!searchQuery.isEmpty()) {
                        searchQuery = newText;
                        viewModel.getPendingResolverRequestList(true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
                    }
                }
                // Returning false lets the SearchView handle the change in its usual way.
                return false;
            }
        });

        // Shows a blocking dialog while the view model reports a pending task running, and
        // dismisses it otherwise.
        viewModel.getIsPendingTaskRunning().observe(getViewLifecycleOwner(), this::toggleProgressDialog);
        filterIconContainer.setOnClickListener(this::openFilterScreen);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Rebuilds every chip from the arguments and reloads from offset 0. Date and slot chips are
     * added only when a service filter is given. Without a service filter, the service and slot
     * ids are reset to -1 and no date chip is shown, but dateFilter is still stored and sent.
     */
    public void performFiltering(String filterType, SlotFilter filterSlot, CHCFilter filterService,
                                 int creatorId, String creatorName, String dateFilter) {
        // Clears the old chips so repeated calls do not stack duplicates.
        filtersContainer.removeAllViews();
        this.filterType = filterType;
        this.userId = creatorId;
        this.creatorName = creatorName;
        this.dateFilter = dateFilter;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(horizontalPadding, verticalPadding, 0, verticalPadding);
        // A creator or assignee chip needs both a non-empty type and a non-empty name. Any other
        // type, such as "Service Name", adds no chip.
        if(filterType!=null && !filterType.isEmpty() && creatorName!=null && !creatorName.isEmpty()) {
            switch (filterType) {
                case "Creator":
                    // The Integer tag, boxed from creatorId, routes a click to the user-removal
                    // branch of filterTagClickListener.
                    TextView creator = createFilterChip("Creator : " + creatorName, creatorId);
                    filtersContainer.addView(creator, layoutParams);
                    break;
                case "Assigned To":
                    TextView assignee = createFilterChip("Assignee : " + creatorName, creatorId);
                    filtersContainer.addView(assignee, layoutParams);
                    break;
            }
        }

        if (filterService != null) {
            this.serviceFilter = filterService;
            serviceId = filterService.getServiceId();
            filtersContainer.setVisibility(View.VISIBLE);
            TextView service = createFilterChip(filterService.getServiceName(), filterService);
            filtersContainer.addView(service, layoutParams);

            if(dateFilter!= null && !dateFilter.isEmpty()) {
                // Tagged with the date String itself, which routes a click to the String branch.
                TextView date = createFilterChip(dateFilter, dateFilter);
                filtersContainer.addView(date, layoutParams);
            }

            if (filterSlot != null) {
                this.slotFilter = filterSlot;
                slotId = filterSlot.getSlotId();
                TextView slot = createFilterChip(filterSlot.getSlotName(), filterSlot);
                filtersContainer.addView(slot, layoutParams);
            } else {
                this.slotFilter = null;
                slotId = -1;
            }
        } else {
            serviceFilter = null;
            slotFilter = null;
            serviceId = -1;
            slotId = -1;
        }
        // The badge is computed from the fields, not from the chips, so it can differ from the
        // number of chips shown.
        filterCountTextView.setText(buildFilterCountText());
        if (filtersContainer.getChildCount() == 0) {
            filtersContainer.setVisibility(View.GONE);
        } else {
            filtersContainer.setVisibility(View.VISIBLE);
        }
        // With no stored query, text still in the search box is picked up, so the reload keeps it.
        if (searchQuery == null || searchQuery.isEmpty()) {
            searchQuery = "" + pendingRequestsSearchView.getQuery();
        }
        // creatorId here equals the userId field, which was assigned above.
        viewModel.getPendingResolverRequestList(true, 0, filterType, creatorId, searchQuery, serviceId, slotId, dateFilter);
    }

    /**
     * Counts one for a non-empty filter type and one for a service filter; date, slot and creator
     * add nothing. For example, "Creator" plus a service plus a slot gives "2".
     */
    private String buildFilterCountText() {
        int count = 0;
        if (filterType != null && !filterType.equals("")){
            count++;
        }
        if(serviceFilter!=null){
            count++;
        }
        return String.valueOf(count);
    }

    /**
     * The tag carries the filter object, and its runtime type decides what a click removes. The
     * close icon is drawn at the end of the text.
     */
    private TextView createFilterChip(String title, Object filterToAdd) {
        TextView filter = new TextView(activity);
        filter.setText(title);
        filter.setTag(filterToAdd);
        filter.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        filter.setTextSize(12);
        filter.setTextColor(ContextCompat.getColor(activity, R.color.gray_2));
        filter.setOnClickListener(filterTagClickListener);
        filter.setCompoundDrawablePadding(verticalPadding);
        filter.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, closeIcon, null);
        filter.setBackground(activity.getResources().getDrawable(R.drawable.border_remind_me));
        return filter;
    }

    /**
     * Each branch clears its own fields, notifies the host, then reapplies the remaining filters
     * through performFiltering. Removing the service passes null for the slot too, which resets
     * serviceId and slotId to -1. Removing the user passes -1 and a null name. Removing the date
     * also drops the slot.
     */
    private View.OnClickListener filterTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag instanceof SlotFilter) {
                slotFilter = null;
                interactionListener.onPendingSlotRemoved();
                performFiltering(filterType, null, serviceFilter, userId, creatorName, dateFilter);
            } else if (tag instanceof CHCFilter) {
                serviceFilter = null;
                dateFilter = null;
                interactionListener.onPendingServiceRemoved();
                interactionListener.onDateRemoved();
                performFiltering(filterType, null, null, userId, creatorName, dateFilter);
            } else if (tag instanceof Integer) {
                interactionListener.onPendingUserRemoved();
                performFiltering(filterType, slotFilter, serviceFilter, -1, null, dateFilter);
            } else if(tag instanceof String) {
                slotFilter = null;
                dateFilter = null;
                interactionListener.onDateRemoved();
                interactionListener.onPendingSlotRemoved();
                performFiltering(filterType, null, serviceFilter, userId, creatorName, dateFilter);
            }
        }
    };

    /**
     * Hides the SearchView's built-in clear button, so text is cleared by editing rather than with
     * that button.
     */
    private void hideSearchCloseButton() {
        ((ImageView) pendingRequestsSearchView.findViewById(R.id.search_close_btn)).setVisibility(View.GONE);
    }

    /**
     * setIconified(false) keeps the field expanded, and clearing focus keeps it from taking input
     * focus when the screen opens. setSearchHint then applies the default "Creator" hint and makes
     * dummyView visible.
     */
    private void setupSearchView() {
        pendingRequestsSearchView.setIconified(false);
        pendingRequestsSearchView.setFocusable(false);
        pendingRequestsSearchView.clearFocus();
        pendingRequestsSearchView.setQueryHint("Search By Creator");
        hideSearchCloseButton();
        dummyView.setOnClickListener(listener);
        setSearchHint(filterType, creatorName);
        filterCountTextView.setText(buildFilterCountText());
    }

    /**
     * Matches openFilterScreen except that screenType is "search". The activity starts the screen
     * for a result, so the result reaches the host activity rather than this fragment.
     */
    private void openSearchFilters(View view) {
        Intent intent = new Intent(activity, CHCFiltersActivity.class);
        intent.putExtra("requestType", "tab_id1");
        intent.putExtra("serviceName", serviceFilter!=null ? serviceFilter.getServiceName() : "");
        intent.putExtra("filterId", slotFilter != null ? slotFilter.getSlotId() : -1);
        intent.putExtra("filterType", filterType);
        intent.putExtra("screenType", "search");
        intent.putExtra("data", dateFilter);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY);
    }

    /**
     * Attached to dummyView in setupSearchView.
     */
    public View.OnClickListener listener = this::openSearchFilters;

    /**
     * Also overwrites filterType and creatorName, which changes what later requests send. Unknown
     * types keep the "Search By Creator" hint.
     */
    public void setSearchHint(String filterType, String creatorName) {
        this.filterType = filterType;
        this.creatorName = creatorName;
        String hint = "Search By Creator";
        if(filterType!=null && !filterType.equals("")) {
            switch (filterType) {
                case "Creator":
                    hint = "Search By Creator";
                    break;
                case "Assigned To":
                    hint = "Search By Assignee";
                    break;
                case "Service Name":
                    hint = "Search By Service name";
                    break;
            }
        }
        pendingRequestsSearchView.setQueryHint(hint);
        dummyView.setVisibility(filterType!=null && filterType.equals("Service Name") ? View.GONE : View.VISIBLE);
    }

    /**
     * Ignores null values and calls made after the views have been unbound.
     */
    private void setRefreshingState(Boolean isLoading) {
        if(isLoading!=null && pendingRequestsSwipeRefreshLayout != null) {
            pendingRequestsSwipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    /**
     * Shows the spinner right away, before the view model reports its loading state.
     */
    private void fetchInitialRequests() {
        pendingRequestsSwipeRefreshLayout.setRefreshing(true);
        viewModel.getPendingResolverRequestList(true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
    }

    private void refreshRequests() {
        viewModel.getPendingResolverRequestList(true, 0, filterType, userId, searchQuery, serviceId, slotId, dateFilter);
    }

    /**
     * An empty or null result shows the empty-state text but keeps the previous list, so the
     * scroll paging offset stays at the old size.
     */
    private void onRequestCardsChanged(ArrayList requestCards) {
        if (requestCards!=null && requestCards.size() > 0) {
            this.requestCards = requestCards;
            toggleErrorVisibility(false);
            updateAdapter();
        } else {
            toggleErrorVisibility(true);
        }
    }

    /**
     * The first non-empty result installs the adapter and layout manager. Later results are handed
     * to the existing adapter.
     */
    private void updateAdapter() {
        if(adapter == null) {
            adapter = new PendingRequestsRecyclerAdapter(activity, viewModel, requestCards);
            pendingRequestsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            pendingRequestsRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateServiceDesks(requestCards);
        }
    }

    private void showApiError(Boolean isError) {
        if(isError!=null && isError) {
            // Uses the view model's error message when one exists, otherwise a generic
            // server-error string.
            String error = viewModel.getApiError() != null ? viewModel.getApiError().getMessage() : getString(R.string.server_error);
            AlertUtil.getAlertDialog(activity, null, error, getString(android.R.string.ok)).show();
            if (requestCards == null || requestCards.size() == 0) {
                toggleErrorVisibility(true);
            }
            // Reset after showing so that LiveData redelivering its latest value, for example to a
            // new view, does not show the dialog again.
            viewModel.getIsError().setValue(false);
        }
    }

    private void showNoInternetError(Boolean isNoInternet) {
        if(isNoInternet!=null && isNoInternet) {
            // The empty-state text is shown only when nothing has loaded, so an already loaded
            // list stays visible behind the alert.
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
            if(requestCards == null || requestCards.size() == 0) {
                toggleErrorVisibility(true);
            }
            // Reset for the same reason as the API-error flag, so the alert is shown once per
            // occurrence.
            viewModel.getIsNoInternet().setValue(false);
        }
    }

    /**
     * Returning true overrides the SearchView's default close handling. It clears the search and
     * creator fields but sends no request, so the list updates only on the next load.
     */
    private boolean onSearchClosed() {
        pendingRequestsSearchView.setIconified(false);
        pendingRequestsSearchView.clearFocus();
        hideSearchCloseButton();
        searchQuery = "";
        userId = -1;
        creatorName = "";
        return true;
    }

    /**
     * Dismissed before the view goes away, so the dialog is not left showing after its fragment
     * view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Null and false both dismiss the dialog.
     */
    private void toggleProgressDialog(Boolean isRunning) {
        if(isRunning!=null && isRunning) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Same extras as openSearchFilters, with screenType "filter". It is opened from the filter
     * icon.
     */
    private void openFilterScreen(View view) {
        Intent intent = new Intent(activity, CHCFiltersActivity.class);
        intent.putExtra("requestType", "tab_id1");
        intent.putExtra("serviceName", serviceFilter!=null ? serviceFilter.getServiceName() : "");
        intent.putExtra("filterId", slotFilter != null ? slotFilter.getSlotId() : -1);
        intent.putExtra("data", dateFilter);
        intent.putExtra("filterType", filterType);
        intent.putExtra("screenType", "filter");
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY);
    }

    /**
     * Swaps the list and the empty-state text, and picks the message from the current filter
     * fields.
     */
    public void toggleErrorVisibility(boolean showError) {
        errorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
        pendingRequestsRecyclerView.setVisibility(showError ? View.GONE : View.VISIBLE);
        // Picks the unfiltered message only when service and creatorName are null and searchQuery
        // is null or empty.
        errorTextView.setText(getString(serviceFilter==null && creatorName==null && (searchQuery==null || searchQuery.isEmpty()) ? R.string.chc_empty_result_pending : R.string.chc_empty_result_pending_filter));
    }

    /**
     * Takes no arguments; all filter state starts at its field defaults.
     */
    public static Fragment newInstance() {
        return new CHCPendingRequestsFragment();
    }

    /**
     * Implemented by the host activity. Chip clicks call these before the fragment reloads, so the
     * host learns which filter was removed.
     */
    public interface OnFilterInteractionListener {
        void onPendingServiceRemoved();
        void onPendingSlotRemoved();
        void onPendingUserRemoved();
        void onDateRemoved();
    }
}
