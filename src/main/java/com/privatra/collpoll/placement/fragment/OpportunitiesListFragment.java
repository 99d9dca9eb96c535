/*
 * Shows a searchable list of placement opportunities and their statuses, fed by the hosting
 * activity through the OpportunityResponseListener callbacks. onCreate seeds empty lists,
 * onCreateView inflates and binds the views, reads the list type from the arguments and wires the
 * search field, and the two refresh callbacks store the new data and build the adapter once the
 * RecyclerView exists. The adapter and the data fields are shared by both callbacks and outlive a
 * recreated view. Query text goes to the adapter's filter, and a submitted query is logged only
 * for the applied-opportunities list type.
 */
package com.privatra.collpoll.placement.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.placement.PlacementsActivity;
import com.privatra.collpoll.placement.adapter.PlacementsRecyclerViewAdapter;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.PlacementStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class OpportunitiesListFragment extends AbstractFragment implements PlacementsActivity.OpportunityResponseListener {
    /**
     * The same key is written by newInstance and read back in onCreateView, so the two must stay
     * equal.
     */
    private final String argumentKey = "param1";
    private PlacementsRecyclerViewAdapter adapter;
    private TextView noOpportunitiesTextView;
    @BindView(R.id.opportunitiesRecyclerView)
    RecyclerView submissionsRecyclerView;
    private ArrayList<Opportunity> opportunities;
    private List<PlacementStatus> placementStatuses;
    private String listType;
    private SearchView searchView;

    public OpportunitiesListFragment() {
        // Required empty public constructor
    }

    /**
     * SearchView shows its close button again whenever text appears, so this is called again at
     * each point that should keep it hidden.
     */
    private void hideSearchCloseButton() {
        ((ImageView) searchView.findViewById(R.id.search_close_btn)).setVisibility(View.GONE);
    }

    /**
     * Expands the field without giving it focus, so the keyboard does not open when the view is
     * created.
     */
    private void resetSearchView() {
        searchView.setIconified(false);
        searchView.setFocusable(false);
        searchView.clearFocus();
        hideSearchCloseButton();
    }

    /**
     * Returning true consumes the close event, so SearchView skips its own clearing and collapsing
     * and stays expanded.
     */
    private boolean onSearchClosed() {
        searchView.setIconified(false);
        searchView.clearFocus();
        hideSearchCloseButton();
        return true;
    }

    /**
     * A null list and an empty list both count as empty; for example, size 0 shows the placeholder
     * and hides the RecyclerView.
     */
    private void updateEmptyView() {
        if (opportunities != null && opportunities.size() > 0) {
            noOpportunitiesTextView.setVisibility(View.GONE);
            submissionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            noOpportunitiesTextView.setVisibility(View.VISIBLE);
            submissionsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The name is stored under argumentKey and becomes listType in onCreateView, which decides
     * search logging and is handed to the adapter.
     */
    public OpportunitiesListFragment newInstance(String listName) {
        OpportunitiesListFragment fragment = new OpportunitiesListFragment();
        Bundle args = new Bundle();
        args.putString(argumentKey, listName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting with empty lists means an adapter built by either refresh callback never gets
        // the other list as null from here.
        opportunities = new ArrayList<>();
        placementStatuses = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opportunity_list, container, false);
        ButterKnife.bind(this, view);
        noOpportunitiesTextView = view.findViewById(R.id.noOpportunitiesFoundTextView);
        submissionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field survives a recreated view, so a new RecyclerView gets the existing
        // adapter and its data instead of starting blank.
        if (adapter != null) {
            submissionsRecyclerView.setAdapter(adapter);
        }
        // Stays visible until a refresh callback calls updateEmptyView.
        submissionsRecyclerView.setVisibility(View.VISIBLE);

        searchView = view.findViewById(R.id.opportunitiesSearchView);
        // listType must be set here, before either refresh callback builds the adapter, because
        // the adapter only takes it when it is constructed.
        if (getArguments() != null && getArguments().containsKey(argumentKey)) {
            listType = getArguments().getString(argumentKey);
        }

        resetSearchView();
        searchView.setOnCloseListener(() -> onSearchClosed());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //Logs a search event for the applied opportunities list
                if (listType != null && listType.equalsIgnoreCase("appliedOpportunitiesTag")) {
                    Utils.logEvents(AnalyticsTypes.stu_myapp_search, new Bundle());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text would otherwise leave the close button visible, letting the
                // user collapse the field.
                if (newText.isEmpty()) {
                    hideSearchCloseButton();
                }
                // Text typed before the first refresh is not filtered, since no adapter exists
                // yet.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
    }

    @Override
    public void refreshOpportunityList(ArrayList<Opportunity> opportunities) {
        // Stored even without a view. onCreateView does not build an adapter from stored lists, so
        // data that arrives before the view exists appears only after a later refresh call.
        this.opportunities = opportunities;
        if (submissionsRecyclerView != null) {
            if (adapter == null) {
                // Built with both current lists, so a status list that came earlier is included.
                adapter = new PlacementsRecyclerViewAdapter(getActivity(), opportunities, this.placementStatuses, listType);
                submissionsRecyclerView.setAdapter(adapter);
            } else {
                adapter.updateArrayList(opportunities);
            }
            updateEmptyView();
        }
    }

    @Override
    public void refreshPlacementStatus(List<PlacementStatus> placementStatuses) {
        this.placementStatuses = placementStatuses;
        if (submissionsRecyclerView != null) {
            // The placeholder follows whether any opportunities exist; the list also shows for
            // status rows alone.
            if (adapter == null) {
                adapter = new PlacementsRecyclerViewAdapter(getActivity(), opportunities, this.placementStatuses, listType);
                submissionsRecyclerView.setAdapter(adapter);
            } else {
                adapter.updatePlacementStatus(placementStatuses);
            }
            updateEmptyView();
            // With zero opportunities and two statuses, updateEmptyView hides the list and this
            // line shows it again while the placeholder stays visible.
            if (placementStatuses != null && !placementStatuses.isEmpty()) {
                submissionsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
