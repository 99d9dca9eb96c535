/*
 * Lists the pending user-verification requests of the signed-in user's section and lets the user
 * approve or decline each one through VerificationRequestListAdapter. onCreate binds views, reads
 * the user and the stored root URL, and posts an initial refresh. Each swipe, and each approve or
 * decline that completes, calls loadRequests, whose reply lands in onSuccessResponse or one of the
 * error callbacks. The parsed list replaces both the activity's list and the adapter's list, and
 * then the title count and empty state are updated. Dialogs appear only while the activity is
 * resumed, tracked through setActivityAlive.
 */
package com.privatra.collpoll.feedmanagement.requestapproval;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.VerificationRequest;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestApprovalActivity extends AbstractActivity implements ResponseListener,VerificationRequestListAdapter.VerificationRequestActionListener {

    private User user;
    /**
     * The same list object as the adapter's until a response replaces it; both references are
     * swapped in onSuccessResponse.
     */
    private List<VerificationRequest> requests;
    private VerificationRequestListAdapter adapter;
    /**
     * Read from the launching intent's extra; when true, back restarts HomeActivity in a fresh
     * task instead of going back normally.
     */
    private boolean backButtonLeadsToHome;
    @BindView(R.id.verificationRequestsListView)
    ListView requestsListView;

    @BindView(R.id.noPendingRequestTextView)
    TextView noPendingRequestTextView;

    @BindView(R.id.verificationRequestsSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private void loadRequests() {
        // With no section id, nothing is requested and the refresh indicator is turned off.
        if (user.getSectionId() != null) {
            swipeRefreshLayout.setRefreshing(true);
            // This activity receives the response; the tag string is passed, but onSuccessResponse
            // does not check it.
            FeedManagementApiService.getPendingVerificationsInSection("getPendingVerificationsRequestTag", Utils.getToken(this), user.getSectionId(), this, this);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setupAdapter() {
        // The adapter starts with the empty list from onCreate and casts this activity to its
        // action listener.
        adapter = new VerificationRequestListAdapter(this, requests);
        requestsListView.setAdapter(adapter);
    }

    /**
     * The title gains a count only when it is positive, e.g. "<title> - 3". When the count drops
     * to zero, the title goes back to the plain title.
     */
    private void updateEmptyState(int requestCount) {

        if (getSupportActionBar() != null && requestCount > 0) {
            String newTitle = String.format(Locale.ENGLISH, "%s - %d", getString(R.string.title_activity_request_approval), requestCount);
            getSupportActionBar().setTitle(newTitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_activity_request_approval));
        }

        if (requestCount == 0) {
            noPendingRequestTextView.setVisibility(View.VISIBLE);
            requestsListView.setVisibility(View.GONE);
        } else {
            noPendingRequestTextView.setVisibility(View.GONE);
            requestsListView.setVisibility(View.VISIBLE);
        }
    }

    public String getCollegeName() {
        if (this.user != null) {
            return this.user.getCollegeName();
        } else {
            return null;
        }
    }

    public String getUserId() {
        // The numeric ukid is returned as text for error logs; the result is null when there is no
        // user or no ukid.
        if (this.user != null && this.user.getUkid() != null) {
            return String.valueOf(this.user.getUkid());
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (this.backButtonLeadsToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK drops this screen and everything below it, so
            // HomeActivity becomes the only activity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_approval);
        ButterKnife.bind(this);

        requests = new ArrayList<>();
        user = CollPollApplication.getInstance().getUser();

        SharedPreferences sharedPreferences = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        // The stored root URL is restored before any request is sent; it becomes null if the
        // preference is unset.
        CollPollApplication.getInstance().setRootUrl(sharedPreferences.getString("url", null));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.title_activity_request_approval));
        }

        setupAdapter();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadRequests();
            }
        });
        if (getIntent().getExtras() != null) {
            this.backButtonLeadsToHome = getIntent().getExtras().getBoolean("backButtonLeadsToHomeActivity", false);
        }
        // Posting defers the first load until the view is attached, so the refresh indicator can
        // show; onRefresh handles later swipes.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadRequests();
            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error, String fromApi) {
        swipeRefreshLayout.setRefreshing(false);
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }
        // Errors without a server response (e.g. timeouts) carry nothing to log
        if (error.networkResponse == null) {
            return;
        }
        Integer errorStatusCode = error.networkResponse.statusCode;
        String errorContent = "";
        try {
            // The body is decoded as UTF-8; if decoding fails, the log carries an empty body.
            errorContent = new String(error.networkResponse.data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RegisterLog.Companion.registerErrorLog("RequestApprovalActivity", AnalyticsTypes.PUSH_REDIRECTION_FAILURE, errorStatusCode, errorContent, getUserId(), getCollegeName());
    }

    @Override
    public void onNoNetworkConnection(String fromApi) {
        swipeRefreshLayout.setRefreshing(false);
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling home, so the item is not reported as consumed.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isActivityAlive stays false while the activity is paused, so response callbacks skip
        // their dialogs.
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String fromApi) {

        swipeRefreshLayout.setRefreshing(false);
        Gson gson = CollPollApplication.getInstance().getGson();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A null or missing "res" leaves the list, the title and the empty state as they were;
            // only the refresh indicator stops.
            if (!jsonObject.isNull("res")) {
                Type requestList = new TypeToken<List<VerificationRequest>>() {
                }.getType();

                // The old list is cleared before it is replaced; the adapter still holds that list
                // until updateVerificationList, so the clear also empties what the adapter sees.
                requests.clear();
                // Example: a "res" array of three requests gives a title of the form "<title> - 3"
                // and shows the list, while an empty array shows the no-pending text.
                requests = gson.fromJson(jsonObject.getString("res"), requestList);
                adapter.updateVerificationList(requests);
                adapter.notifyDataSetChanged();
                updateEmptyState(requests.size());
            }
        } catch (JSONException e) {
            // Parse failures are only printed, and the screen keeps its previous content.
            e.printStackTrace();
        }
    }

    @Override
    public void onActionSuccess() {
        // The adapter calls this after an approve or decline succeeds, so the handled request
        // drops out of the reloaded list.
        loadRequests();
    }
}
