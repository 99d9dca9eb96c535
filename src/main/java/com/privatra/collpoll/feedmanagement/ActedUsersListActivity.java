/*
 * Shows the users who acknowledged a feed post, with a title that counts them and a search box
 * that filters them by name. The feed id and the action come from the intent extras; only the
 * "acknowledge" action sends a request, and the `loading` flag blocks overlapping ones. A
 * successful response is parsed into a UserAcknowledgement, its user list is copied into allUsers
 * as the master list for searching, and the adapter is given the list. Pull-to-refresh and the
 * first layout pass both start the same fetch.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.AcknowledgedUser;
import com.privatra.collpoll.feedmanagement.dto.UserAcknowledgement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActedUsersListActivity extends AbstractActivity implements ResponseListener {
    @BindView(R.id.noUsersFoundTextView)
    TextView noUsersFoundTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.userListRecyclerView)
    RecyclerView userListRecyclerView;
    /**
     * allUsers is the unfiltered master copy; usersList is the list handed to the adapter.
     */
    private List<AcknowledgedUser> allUsers;
    private String action;
    private UserAcknowledgement acknowledgement;
    private SearchView searchView;
    private List<AcknowledgedUser> usersList;
    private UserListRecyclerAdapter adapter;
    /**
     * -1 means no feed id arrived in the extras, and then fetchAcknowledgedUsers sends nothing.
     */
    private int feedId = -1;
    private boolean loading = false;

    /**
     * Matching is a case-insensitive substring test on the user's name, and entries without a name
     * are skipped; empty or null text restores every user. With no users loaded, the list is
     * cleared but the adapter is not refreshed.
     */
    private void filterUsers(String searchText) {
        usersList.clear();
        if (allUsers != null && allUsers.size() > 0) {
            if (searchText != null && !searchText.isEmpty()) {
                for (AcknowledgedUser user : allUsers) {
                    if (user != null && user.getUser() != null && user.getUser().getName() != null) {
                        if (user.getUser().getName().toLowerCase().contains(searchText.toLowerCase())) {
                            usersList.add(user);
                        }
                    }
                }
            } else {
                usersList.addAll(allUsers);
            }
            refreshAdapter();
        }
    }

    private void fetchAcknowledgedUsers() {
        // `loading` is cleared in every response callback, so a second pull while a request is
        // pending does nothing.
        if (feedId != -1 && !loading) {
            loading = true;
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            // A null action becomes "" so that the string switch cannot throw; any action other
            // than "acknowledge" leaves `loading` set and the spinner running.
            switch (action != null ? action : "") {
                case "acknowledge": {
                    FeedManagementApiService.getAcknowledgedUserList("acknowledgedUserListTag", Utils.getToken(this), feedId, ActedUsersListActivity.this, ActedUsersListActivity.this);
                    break;
                }
            }
        }
    }

    /**
     * The adapter and its layout manager are created only on the first call; later calls pass the
     * new list to the existing adapter. Nothing happens until a response with a user list has
     * arrived.
     */
    private void refreshAdapter() {
        if (acknowledgement != null && acknowledgement.getAcknowledgedUsers() != null) {
            usersList = acknowledgement.getAcknowledgedUsers();
            if (adapter == null) {
                adapter = new UserListRecyclerAdapter(ActedUsersListActivity.this, usersList);
                userListRecyclerView.setAdapter(adapter);
                userListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                adapter.updateBoothSelection(usersList);
            }
        }
    }

    /**
     * The "no users" text shows only when there is no response or it has no list; an empty list
     * still shows the (empty) RecyclerView.
     */
    private void updateEmptyState() {
        if (acknowledgement == null || acknowledgement.getAcknowledgedUsers() == null) {
            userListRecyclerView.setVisibility(View.GONE);
            noUsersFoundTextView.setVisibility(View.VISIBLE);
        } else {
            userListRecyclerView.setVisibility(View.VISIBLE);
            noUsersFoundTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the unfiltered master list for searching. An empty server list empties it as well.
     */
    private void copyAcknowledgedUsers() {
        if (acknowledgement != null && acknowledgement.getAcknowledgedUsers() != null) {
            allUsers.clear();
            allUsers.addAll(acknowledgement.getAcknowledgedUsers());
        }
    }

    private void updateTitle() {
        if (acknowledgement != null) {
            // With counts 5 and 12 the title reads "Acknowledged By (5/12)". With 5 and a total of
            // 0 or null it reads "Acknowledged By (5)", and with a count of 0 it is plain. If both
            // counts are null, the title from onCreate stays.
            if (acknowledgement.getAcknowledgedUsersCount() != null || acknowledgement.getTotalBoothUsers() != null) {
                String title;
                if (acknowledgement.getTotalBoothUsers() != null && acknowledgement.getTotalBoothUsers() > 0 && acknowledgement.getAcknowledgedUsersCount() != null && acknowledgement.getAcknowledgedUsersCount() > 0) {
                    title = String.format(Locale.ENGLISH, "Acknowledged By (%d/%d)", acknowledgement.getAcknowledgedUsersCount(), acknowledgement.getTotalBoothUsers());
                } else if (acknowledgement.getAcknowledgedUsersCount() != null && acknowledgement.getAcknowledgedUsersCount() > 0) {
                    title = String.format(Locale.ENGLISH, "Acknowledged By (%d)", acknowledgement.getAcknowledgedUsersCount());
                } else {
                    title = "Acknowledged By";
                }
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acted_users_list);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Both lists are created before the fetch below, which relies on them when its response
        // arrives.
        allUsers = new ArrayList<>();
        usersList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            feedId = extras.getInt("feedId", -1);
            action = extras.getString("action");
        }
        if (action != null) {
            if (getSupportActionBar() != null) {
                switch (action) {
                    case "acknowledge": {
                        getSupportActionBar().setTitle(R.string.title_activity_post_actions_acknowledge);
                        break;
                    }
                }
            }
        }
        // Posting defers the spinner and the first fetch until the layout has been attached, so
        // the spinner shows on first load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                fetchAcknowledgedUsers();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchAcknowledgedUsers();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_user_list, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_hint_users));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            SearchableInfo info = searchManager.getSearchableInfo(getComponentName());
            searchView.setSearchableInfo(info);
        }
        searchView.setIconifiedByDefault(true);
        // Every keystroke filters the list at once; submitting only hides the keyboard.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                filterUsers(newText);
                return true;
            }

            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        loading = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateEmptyState();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        loading = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateEmptyState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling Up.
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Both callbacks above clear `loading` and the spinner, then redraw the empty state from
        // whatever response was kept last.
        Gson gson = CollPollApplication.getInstance().getGson();
        loading = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (tag) {
            case "acknowledgedUserListTag": {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // All three keys must be present before the body is parsed. The order that follows
                // matters: the master copy must be refreshed before the search text is reapplied
                // to it.
                if (jsonObject != null && (jsonObject.has("acknowledgedUsers") && jsonObject.has("totalBoothUsers") && jsonObject.has("acknowledgedUsersCount"))) {
                    acknowledgement = gson.fromJson(response, UserAcknowledgement.class);
                    updateTitle();
                    copyAcknowledgedUsers();
                    refreshAdapter();
                    // Reapplies the current search text to the new data, so a refresh keeps the
                    // filter the user typed.
                    if (searchView != null && searchView.getQuery() != null && !searchView.getQuery().equals("")) {
                        filterUsers(searchView.getQuery().toString());
                    }
                }
                updateEmptyState();
                break;
            }
        }
    }
}
