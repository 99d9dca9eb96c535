/*
 * Lets the user choose one or more booths to share to and returns the choice to the screen that
 * started it. Booths come from the launching intent, or from a network request when none arrive.
 * allBooths keeps the full set, visibleBooths keeps what the search filter leaves, and every
 * change rebuilds the adapter. The adapter edits selectedBooths and selectedBoothNames in place
 * and calls onBoothSelected, which either finishes at once for a single pick or shows the submit
 * action in multi-select mode. Leaving goes through onBackPressed, where the isSubmitted and
 * includeSelection flags decide what the result carries.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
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
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoothSelectionActivity extends AbstractActivity
        implements ResponseListener, BoothListRecyclerAdapter.OnBoothSelectedListener {

    @BindView(R.id.boothListRecyclerView)
    RecyclerView boothListRecyclerView;
    @BindView(R.id.noBoothsFoundTextView)
    TextView noBoothsFoundTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * isRequestInProgress stops overlapping fetches and is cleared by every response callback.
     * isSubmitted makes a back press return RESULT_OK instead of the default back behaviour.
     */
    private Boolean isRequestInProgress = false, isSubmitted = false;
    /**
     * allBooths is a separate list, so filtering, which clears visibleBooths in place, never loses
     * the full set.
     */
    private ArrayList<SharingBooth> visibleBooths, allBooths, selectedBooths;
    private ArrayList<String> selectedBoothNames;
    /**
     * Set only when the user confirms a choice. A successful fetch sets isSubmitted alone, so
     * backing out after it returns the booth list without a selection.
     */
    private boolean includeSelection = false;
    private SearchView searchView;
    private MenuItem submitMenuItem;
    private String type;
    private BoothListRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booth_selection);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_booth_selection));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0f);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        visibleBooths = new ArrayList<>();
        allBooths = new ArrayList<>();
        selectedBooths = new ArrayList<>();
        // Empty defaults keep every list non-null when the intent lacks the matching extra.
        selectedBoothNames = new ArrayList<>();

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra("boothList")) {
                visibleBooths = (ArrayList<SharingBooth>) getIntent().getSerializableExtra("boothList");
            }
            if (getIntent().hasExtra("selectedBooths")) {
                selectedBooths = (ArrayList<SharingBooth>) getIntent().getSerializableExtra("selectedBooths");
            }
            if (getIntent().hasExtra("selectedBoothNames")) {
                selectedBoothNames = (ArrayList<String>) getIntent().getSerializableExtra("selectedBoothNames");
            }
            // "admin" makes fetchSharedBooths use the admin request; any other value, or none,
            // uses the per-user request.
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always fetches from the network, even when the booths came from
                // the intent.
                fetchSharedBooths();
            }
        });

        // Booths handed in by the caller are shown without a request. isSubmitted stays false on
        // this path, so a plain back press leaves without setting a result.
        if (visibleBooths != null && visibleBooths.size() > 0) {
            allBooths.addAll(visibleBooths);
            populateAdapter();
        } else
            fetchSharedBooths();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_booth_selection_activity, menu);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView();

        // Allowing up to the full screen width lets the search field stretch across the toolbar.
        searchView.setMaxWidth(dm.widthPixels);
        searchView.setIconifiedByDefault(false);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Typing and submitting filter the same way; submitting also takes focus off the field.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                filterBooths(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filterBooths(query);
                return true;
            }
        });

        submitMenuItem = menu.findItem(R.id.action_submit);
        // Shown at first only when a selection arrived with the intent; onBoothSelected later ties
        // it to multi-select mode.
        submitMenuItem.setVisible((selectedBooths != null && selectedBooths.size() > 0));
        submitMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Confirming sets both flags, so onBackPressed returns the selection together with
                // the booth list.
                isSubmitted = true;
                includeSelection = true;
                onBackPressed();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button goes through onBackPressed, so it returns the same result as the back
            // key.
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isSubmitted) {
            if (getCallingActivity() != null) {
                // The result always carries the full list under "sharingBooths", and carries the
                // selection only when includeSelection is set.
                Intent intent = new Intent(this, getCallingActivity().getClass());
                intent.putExtra("sharingBooths", allBooths);
                if (includeSelection) {
                    intent.putExtra("selectedBooths", selectedBooths);
                    intent.putExtra("selectedBoothNames", selectedBoothNames);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccessResponse(String response, String responseType) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isRequestInProgress = false;
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (responseType) {
            case "sharedBoothsRequestTag":
                try {
                    Type boothListType = new TypeToken<ArrayList<SharingBooth>>() {
                    }.getType();
                    // Two response shapes are accepted. A bare JSON array is parsed directly,
                    // while an object such as {"res":"[...]"} has its "res" string parsed when
                    // that string starts with "[".
                    if (response != null && response.trim().startsWith("[")) {
                        JSONArray resArray = new JSONArray(response);
                        visibleBooths = gson.fromJson(resArray.toString(), boothListType);
                    } else {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.isNull("res") &&
                                jsonObject.getString("res").trim().startsWith("[")) {
                            visibleBooths = gson.fromJson(jsonObject.getString("res"), boothListType);
                        }
                    }
                    // Only a non-empty result replaces allBooths, marks the screen submitted so a
                    // back press returns the fresh list, and rebuilds the adapter. An empty result
                    // leaves allBooths as it was.
                    if (visibleBooths != null && visibleBooths.size() > 0) {
                        allBooths.clear();
                        allBooths.addAll(visibleBooths);
                        isSubmitted = true;
                        populateAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a successful parse and after a parse failure, so the empty message
                // matches whatever visibleBooths holds now.
                updateEmptyState();
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String responseType) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isRequestInProgress = false;
        // On failure the booth lists stay as they were; only the spinner and the empty-state views
        // change.
        updateEmptyState();
    }

    @Override
    public void onNoNetworkConnection(String responseType) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isRequestInProgress = false;
        updateEmptyState();
    }

    @Override
    public void onBoothSelected(ArrayList<SharingBooth> selectedBooths,
                                ArrayList<String> selectedBoothNames, boolean multiSelectMode) {
        // These are normally the same list objects the adapter was given, since the adapter edits
        // them in place.
        this.selectedBooths = selectedBooths;
        this.selectedBoothNames = selectedBoothNames;
        // A single pick outside multi-select is final, and the activity returns it at once through
        // onBackPressed.
        if (!multiSelectMode) {
            isSubmitted = true;
            includeSelection = true;
            onBackPressed();
        }
        submitMenuItem.setVisible(multiSelectMode);
    }

    private void fetchSharedBooths() {
        // The spinner is turned on before the guard, so a swipe during a running request keeps
        // spinning until that request answers.
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
        User user = CollPollApplication.getInstance().getUser();
        // No request is sent while another is pending or when no user is available.
        if (!isRequestInProgress && user != null) {
            if (type != null && type.equals("admin")) {
                PostManagementApiService.getAdminSharedBooths("sharedBoothsRequestTag",
                        Utils.getToken(this), this, this);
            } else {
                PostManagementApiService.getSharedBooths("sharedBoothsRequestTag",
                        user.getUkid(), Utils.getToken(this), this, this);
            }
            isRequestInProgress = true;
        } else if (user == null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void filterBooths(String query) {
        if (visibleBooths != null) {
            // Cleared in place; the full set survives in allBooths.
            visibleBooths.clear();
        } else {
            visibleBooths = new ArrayList<>();
        }
        if (allBooths != null && allBooths.size() > 0) {
            if (query != null && !query.isEmpty()) {
                for (SharingBooth board :
                        allBooths) {
                    // A case-insensitive substring match: the query "sci" keeps a booth named
                    // "Science Club". Booths with no name never match.
                    if (board != null && board.getName() != null &&
                            board.getName().toLowerCase().contains(query.toLowerCase())) {
                        visibleBooths.add(board);
                    }
                }
            } else {
                // A null or empty query restores the full list.
                visibleBooths.addAll(allBooths);
            }
            populateAdapter();
        }
    }

    private void populateAdapter() {
        LinkedHashMap<String, ArrayList<SharingBooth>> sortedBooths = Utils.sortSharedBooth(visibleBooths);
        // A fresh adapter is built on each call with a null fragment, so it uses this activity as
        // its selection listener. The map's key order becomes the section row order.
        adapter = new BoothListRecyclerAdapter(this, null,
                sortedBooths, selectedBooths, selectedBoothNames);
        boothListRecyclerView.setAdapter(adapter);
        boothListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void updateEmptyState() {
        // Depends only on visibleBooths, and is called from the network callbacks, not after
        // filtering.
        if (visibleBooths != null && visibleBooths.size() > 0) {
            boothListRecyclerView.setVisibility(View.VISIBLE);
            noBoothsFoundTextView.setVisibility(View.GONE);
        } else {
            boothListRecyclerView.setVisibility(View.GONE);
            noBoothsFoundTextView.setVisibility(View.VISIBLE);
        }
    }
}
