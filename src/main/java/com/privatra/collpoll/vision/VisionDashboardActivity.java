/*
 * Shows a screen of vision listings fetched from the server and filtered down to the entry named
 * academics. onCreate binds the views, connects the adapter to the listings list and posts an
 * initial refresh. Swipe-to-refresh calls fetchListings, which starts a request only when loading
 * is false. Each of the three response callbacks stops the spinner and clears loading. The success
 * path then parses the JSON, filters it and copies it into the adapter; the failure paths show the
 * empty-state text instead. The loading flag and the listings field are the state shared between a
 * request and its callbacks.
 */
package com.privatra.collpoll.vision;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.vision.dto.VisionListing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

public class VisionDashboardActivity extends AbstractActivity implements ResponseListener {

    /**
     * Shared Gson taken from the application object in onCreate and used to parse the listings
     * response.
     */
    private Gson gson;


    /**
     * Replaced by each successful parse; it can be null if Gson returns null for the body, so
     * readers check it before use.
     */
    private ArrayList<VisionListing> listings;
    private VisionDashboardAdapter adapter;
    /**
     * Tag sent with every request and matched in onSuccessResponse to route the response.
     */
    private final String requestTag = "getVisionListingsTag";
    /**
     * True from the start of a request until one of the callbacks runs; it blocks a second request
     * while one is in flight.
     */
    private boolean loading = false;

    @BindView(R.id.visionDashboardRecyclerView)
    RecyclerView visionDashboardRecyclerView;
    @BindView(R.id.visionDashboardSwipeRefreshLayout)
    SwipeRefreshLayout visionDashboardSwipeRefreshLayout;
    @BindView(R.id.noPostsTextView)
    TextView noPostsTextView;

    // Only the "academics" listing is shown in the UI
    private void removeNonAcademicListings() {
        if (listings == null || listings.size() <= 0) { return; }
        // Removing through the iterator is required, because calling listings.remove inside a
        // for-each loop would throw ConcurrentModificationException.
        for (Iterator<VisionListing> iterator = listings.iterator(); iterator.hasNext(); ) {
            VisionListing listing = iterator.next();

            // The match ignores case and treats a null name as non-academic: for the names
            // Academics, null and Sports, only Academics stays.
            boolean flag = listing.getName() != null && listing.getName().equalsIgnoreCase("academics");
            if(!flag) {
                iterator.remove();
            }
        }
    }

    private void fetchListings() {
        if (!loading) {
            loading = true;
            VisionApiService.getVisionListings(requestTag, Utils.getToken(this), this, this);
        }
    }

    private void refreshListings() {
        // setRefreshing(true) shows the spinner but does not fire the refresh listener, so the
        // fetch has to be started here too.
        visionDashboardSwipeRefreshLayout.setRefreshing(true);
        fetchListings();
    }

    /**
     * Shows either the no-posts text or the list, never both at once.
     */
    private void showEmptyState(boolean isEmpty) {
        noPostsTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        visionDashboardRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vision_dashboard);
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        listings = new ArrayList<>();

        gson = CollPollApplication.getInstance().getGson();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_vision);
        }

        // Setup adapter
        adapter = new VisionDashboardAdapter(this, listings);
        visionDashboardRecyclerView.setAdapter(adapter);
        visionDashboardRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A user pull calls fetchListings directly because the layout already shows its own
        // spinner. The first load is posted, so it runs after onCreate returns, and
        // refreshListings turns the spinner on for it.
        visionDashboardSwipeRefreshLayout.setOnRefreshListener(this::fetchListings);
        visionDashboardSwipeRefreshLayout.post(this::refreshListings);
        visionDashboardSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        visionDashboardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This holds the top pixel offset of the first child. Refresh is
                // enabled only when it is 0 or more, so pulling down mid-list scrolls rather than
                // refreshes.
                int firstChildTop = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 :
                        (recyclerView.getChildAt(0)).getTop();
                visionDashboardSwipeRefreshLayout.setEnabled(firstChildTop >= 0);
            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // Stops the spinner and releases the loading guard so a later pull can retry, then reports
        // a server error.
        if (visionDashboardSwipeRefreshLayout.isRefreshing()) {
            visionDashboardSwipeRefreshLayout.setRefreshing(false);
        }
        loading = false;
        showEmptyState(true);
        AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // Same cleanup as the error path, but shows a network message instead.
        if (visionDashboardSwipeRefreshLayout.isRefreshing()) {
            visionDashboardSwipeRefreshLayout.setRefreshing(false);
        }
        loading = false;
        showEmptyState(true);
        AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (visionDashboardSwipeRefreshLayout.isRefreshing()) {
            visionDashboardSwipeRefreshLayout.setRefreshing(false);
        }

        loading = false;

        switch (tag) {
            case requestTag:
                // A null or empty body counts as no listings.
                if (response == null || response.isEmpty()) { showEmptyState(true); }
                else {
                    try {
                        // The field gets a new list; the adapter keeps its own list, and
                        // updateAdapter copies the filtered items into it.
                        listings = gson.fromJson(response, new TypeToken<ArrayList<VisionListing>>() {}.getType());
                        removeNonAcademicListings();
                        if (listings != null && listings.size() > 0) {
                            showEmptyState(false);
                            updateAdapter();
                        } else {
                            showEmptyState(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showEmptyState(true);
                    }
                }
                break;
        }
    }

    private void updateAdapter() {
        // Copies the current listings into the adapter's own list and redraws the rows.
        adapter.replaceListings(listings);
    }
}
