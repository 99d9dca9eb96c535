/*
 * Shows the user's help-center requests in a list with two tabs: one for the user's own requests
 * and one for requests made for others, each with its own status filter. A ViewModel fetches both
 * lists. Its LiveData callbacks copy the results into fields and redraw only the list of the
 * active tab, which showingOthers tracks. Fetches run on resume, on pull-to-refresh and when a
 * status is chosen in the filter bottom sheet, which reports back through onStatusClick. The tab
 * row appears only when the user may request for others and that list is non-empty, and a shared
 * empty-state text takes the list's place when there is nothing to show.
 */
package com.privatra.collpoll.campushelpcenter.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.adapter.RequestListRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestStatus;
import com.privatra.collpoll.campushelpcenter.dto.RequestCard;
import com.privatra.collpoll.campushelpcenter.viewmodel.RequestCardViewModel;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CHCRequestHistoryFragment extends AbstractFragment implements CHCStatusFilterBottomSheetFragment.OnStatusClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView requestRecyclerView;
    private TextView emptyTextView;
    private TabLayout requestsTypeTabLayout;
    private View dummyView;
    /**
     * Cards for the user's own requests. This starts as an empty list in onCreateView and is then
     * replaced by each value the ViewModel delivers.
     */
    private ArrayList<RequestCard> requestCards;
    /**
     * Cards for requests made for others. This stays null until the ViewModel first delivers that
     * list, and fetchRequests relies on that null to know the list still has to be loaded.
     */
    private ArrayList<RequestCard> requestCardsOthers;
    private Drawable noPendingRequestDrawable;
    /**
     * One adapter serves both tabs: it is built from whichever list is shown first, and afterwards
     * it is only handed the other list through updateRequestList.
     */
    private RequestListRecyclerAdapter adapter;
    private RequestCardViewModel viewModel;
    private TabLayout.Tab myRequestsTab;
    private TabLayout.Tab othersRequestsTab;

    private FlexboxLayout filtersContainer;
    private FrameLayout filterIconContainer;
    private TextView filterCountTextView;

    private boolean canRequestForOthers = false;
    /**
     * True while the second tab is selected. It decides which list is drawn, which status filter
     * is read or written and which list a refresh reloads.
     */
    private boolean showingOthers = false;

    /**
     * Filter choices in sheet order: 0 All, 1 Ongoing, 2 Closed, 3 Cancelled.
     */
    private ArrayList<CHCRequestStatus> statusList;
    private CHCRequestStatus selectedStatus = new CHCRequestStatus("Ongoing");
    private CHCRequestStatus selectedOthersStatus = new CHCRequestStatus("Ongoing");
    /**
     * Index into statusList for the own-requests filter; the default 1 matches the Ongoing status
     * above. The others tab keeps its own pair of fields, so each tab remembers its own filter.
     */
    private Integer selectedStatusPosition = 1;
    private Integer selectedOthersStatusPosition = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service_history, container, false);
        swipeRefreshLayout = rootView.findViewById(R.id.requestListSwipeRefreshLayout);
        requestRecyclerView = rootView.findViewById(R.id.requestListRecyclerView);
        emptyTextView = rootView.findViewById(R.id.emptyTextView);
        requestsTypeTabLayout = rootView.findViewById(R.id.requestsTypeTabLayout);
        dummyView = rootView.findViewById(R.id.dummyView);
        filtersContainer = rootView.findViewById(R.id.filtersContainer);
        filterIconContainer = rootView.findViewById(R.id.filterIconContainer);
        filterCountTextView = rootView.findViewById(R.id.filterCountTextView);

        // Scoped to this fragment, so the fetched lists live as long as the fragment does, not
        // just its view.
        viewModel = new ViewModelProvider(this).get(RequestCardViewModel.class);
        requestCards = new ArrayList<>();
        noPendingRequestDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_chc_no_pending_request);
        setHasOptionsMenu(true);

        Utils.logEvents(AnalyticsTypes.chc_request_list_screen, new Bundle());

        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // are added afresh for each new view.
        viewModel.getCanRequestForOthers().observe(getViewLifecycleOwner(), this::onCanRequestForOthersChanged);
        viewModel.getRequestCards().observe(getViewLifecycleOwner(), this::onRequestCardsChanged);
        viewModel.getRequestCardsOthers().observe(getViewLifecycleOwner(), this::onOthersRequestCardsChanged);
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::onCHCServiceRequestLoadingUpdated);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::onError);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::onNoInternet);
        // Asks whether the user may request for others; the answer arrives through
        // onCanRequestForOthersChanged.
        viewModel.getUserRequestingRightsForOthers();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        swipeRefreshLayout.setOnRefreshListener(this::refreshRequests);
        setupTabs();
        // Must be built before the filter sheet can report a position, since onStatusClick indexes
        // this list.
        statusList = buildStatusList();

        filterIconContainer.setOnClickListener(this::showFilterSheet);

        return rootView;
    }

    private void onCanRequestForOthersChanged(Boolean canRequest) {
        // A null value keeps the previous setting, which starts as false.
        if (canRequest != null) {
            this.canRequestForOthers = canRequest;
        }
        // The tab row is only updated while the fragment is marked visible to the user;
        // setUserVisibleHint repeats the check when it becomes visible.
        if (getUserVisibleHint())
            updateTabRowVisibility();
    }

    private void updateTabRowVisibility() {
        // Example: if rights are granted but the others list is still null or empty, the row is
        // hidden and the user stays on the own-requests tab.
        if (!canRequestForOthers || (requestCardsOthers == null || requestCardsOthers.size() <= 0)) {
            requestsTypeTabLayout.setVisibility(View.GONE);
        } else {
            requestsTypeTabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_search).setVisible(false);
        // The scan action is shown only when Utils reports the "chcRole" role as enabled.
        menu.findItem(R.id.action_qr_code_scan).setVisible(Utils.getIsRoleEnabled(activity, "chcRole"));
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        // Posted to the view's message queue, so the spinner and the fetch run after the current
        // UI work rather than inside onResume.
        swipeRefreshLayout.post(this::fetchRequests);
        super.onResume();
    }

    private void onRequestCardsChanged(ArrayList<RequestCard> requestCards) {
        // The list is stored even while the other tab is showing, so switching tabs can draw it at
        // once without a fetch.
        this.requestCards = viewModel.getRequestCards().getValue();
        if(!showingOthers)
            displayMyRequests();
    }

    private void onOthersRequestCardsChanged(ArrayList<RequestCard> requestCards) {
        this.requestCardsOthers = viewModel.getRequestCardsOthers().getValue();
        if (getUserVisibleHint())
            updateTabRowVisibility();
        if(showingOthers)
            displayOthersRequests();
    }

    private void onCHCServiceRequestLoadingUpdated(Boolean isLoading) {
        // Only a finished load stops the spinner; showing it is left to fetchRequests and
        // onStatusClick.
        if(isLoading != null && !isLoading && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    private void onError(Boolean isError) {
        if(isError != null && isError) {
            // Shows the failure text without the illustration. It is visible only if the
            // active tab's list is null or empty.
            ArrayList<RequestCard> activeCards = showingOthers ? requestCardsOthers : requestCards;
            updateEmptyState((activeCards == null || activeCards.size() == 0), false);
        }
    }

    private void onNoInternet(Boolean isNoInternet) {
        if(isNoInternet != null && isNoInternet) {
            // Handled the same way as onError: the failure text without the illustration, shown
            // only when the active tab has no cards.
            ArrayList<RequestCard> activeCards = showingOthers ? requestCardsOthers : requestCards;
            updateEmptyState((activeCards == null || activeCards.size() == 0), false);
        }
    }

    private void updateEmptyState(boolean isEmpty, boolean shouldSetEmptyCompoundDrawable) {
        // True draws the illustration with a status-specific message, and false sets the failure
        // text. Callers that pass isEmpty as false also pass false here, so that text is set but
        // stays hidden.
        if(shouldSetEmptyCompoundDrawable) {
            emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, this.noPendingRequestDrawable, null, null);
            emptyTextView.setCompoundDrawablePadding(Utils.dpToPx(activity, 8));
            setEmptyMessageForStatus(showingOthers ? selectedOthersStatus : selectedStatus);
        } else {
            emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            emptyTextView.setText(getString(R.string.search_request_failure));
        }
        // Exactly one of the text and the list is visible.
        emptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        requestRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private ArrayList<CHCRequestStatus> buildStatusList() {
        ArrayList<CHCRequestStatus> requestStatuses = new ArrayList<>();
        requestStatuses.add(new CHCRequestStatus("All"));
        requestStatuses.add(new CHCRequestStatus("Ongoing"));
        requestStatuses.add(new CHCRequestStatus("Closed"));
        requestStatuses.add(new CHCRequestStatus("Cancelled"));

        return requestStatuses;
    }

    private void showFilterSheet(View view) {
        CHCStatusFilterBottomSheetFragment chcStatusFilterBottomSheetFragment = new CHCStatusFilterBottomSheetFragment();
        chcStatusFilterBottomSheetFragment.setActivity(activity);
        // The sheet is given the current tab's filter index so it opens on that choice.
        if(showingOthers)
            chcStatusFilterBottomSheetFragment.setSelectedStatusPosition(selectedOthersStatusPosition);
        else
            chcStatusFilterBottomSheetFragment.setSelectedStatusPosition(selectedStatusPosition);
        // The sheet reports the chosen status back through onStatusClick.
        chcStatusFilterBottomSheetFragment.setOnStatusClickListener(this);
        chcStatusFilterBottomSheetFragment.show(getFragmentManager(), chcStatusFilterBottomSheetFragment.getTag());
    }

    private void fetchRequests() {
        swipeRefreshLayout.setRefreshing(true);
        // Reloads the active tab's list, and loads the other tab's list only if it has never
        // arrived. Example: on the own tab after both lists have loaded, only getRequestList runs.
        // On the first resume, requestCards is already the empty list from onCreateView, so it is
        // fetched only if its tab is active.
        if (requestCards == null || !showingOthers) {
            viewModel.getRequestList(selectedStatus);
        }

        if (requestCardsOthers == null || showingOthers) {
            viewModel.getRequestOthersList(selectedOthersStatus);
        }
    }

    private void refreshRequests() {
        // Pull-to-refresh reloads only the active tab's list, using that tab's filter.
        if (showingOthers) {
            viewModel.getRequestOthersList(selectedOthersStatus);
        } else {
            viewModel.getRequestList(selectedStatus);
        }
    }

    private void displayMyRequests() {
        // Null and empty lists both fall through to the empty state, with the message for the
        // active filter.
        if (requestCards != null && requestCards.size() > 0) {
            updateEmptyState(false, false);
            // The first list shown creates the adapter and the layout manager; later calls only
            // hand the adapter a new list.
            if (adapter == null) {
                adapter = new RequestListRecyclerAdapter(activity, requestCards);
                requestRecyclerView.setAdapter(adapter);
                requestRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            } else {
                adapter.updateRequestList(requestCards);
            }
        } else {
            updateEmptyState(true, true);
        }
    }

    private void displayOthersRequests() {
        // Works like displayMyRequests but for the others list, and shares the same adapter.
        if (requestCardsOthers != null && requestCardsOthers.size() > 0) {
            updateEmptyState(false, false);
            if (adapter == null) {
                adapter = new RequestListRecyclerAdapter(activity, requestCardsOthers);
                requestRecyclerView.setAdapter(adapter);
                requestRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            } else {
                adapter.updateRequestList(requestCardsOthers);
            }
        } else {
            updateEmptyState(true, true);
        }
    }

    private void setEmptyMessageForStatus(CHCRequestStatus status) {
        // Matching ignores case; a status outside the four known ones gets the generic no-pending
        // message.
        if (status.getStatus().equalsIgnoreCase("All")) {
            emptyTextView.setText(getString(R.string.chc_empty_all_request));
        } else if (status.getStatus().equalsIgnoreCase("Ongoing")) {
            emptyTextView.setText(getString(R.string.chc_empty_ongoing_request));
        } else if (status.getStatus().equalsIgnoreCase("Closed")) {
            emptyTextView.setText(getString(R.string.chc_empty_closed_request));
        } else if (status.getStatus().equalsIgnoreCase("Cancelled")) {
            emptyTextView.setText(getString(R.string.chc_empty_canceled_request));
        } else {
            emptyTextView.setText(getString(R.string.no_pending_requests_found));
        }
    }

    private void setupTabs() {
        myRequestsTab = requestsTypeTabLayout.newTab();
        myRequestsTab.setText(R.string.my_requests);
        requestsTypeTabLayout.addTab(myRequestsTab);
        othersRequestsTab = requestsTypeTabLayout.newTab();
        othersRequestsTab.setText(R.string.requests_for_others);
        requestsTypeTabLayout.addTab(othersRequestsTab);

        // The listener is attached after both tabs are added, so adding them does not trigger it.
        requestsTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the own-requests tab and 1 is the others tab, in the order they
                // were added above.
                if (tab.getPosition() == 0) {
                    showingOthers = false;
                    displayMyRequests();
                } else if (tab.getPosition() == 1) {
                    showingOthers = true;
                    displayOthersRequests();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static Fragment newInstance() {
        CHCRequestHistoryFragment fragment = new CHCRequestHistoryFragment();
        return fragment;
    }

    @Override
    public void onStatusClick(int position, @NotNull String status) {
        // Shows the spinner at once; the loading observer clears it when the fetch ends.
        swipeRefreshLayout.setRefreshing(true);
        if(showingOthers) {
            selectedOthersStatusPosition = position;
            // The status is picked by position from statusList (for example, position 2 selects
            // Closed), and the active tab's list is fetched with it.
            selectedOthersStatus = statusList.get(position);
            viewModel.getRequestOthersList(selectedOthersStatus);
        } else {
            selectedStatusPosition = position;
            selectedStatus = statusList.get(position);
            viewModel.getRequestList(selectedStatus);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has found the views, hence the null check.
        if(isVisibleToUser && requestsTypeTabLayout != null) {
            updateTabRowVisibility();
        }
    }
}
