/*
 * Shows the list of users who acted on one feed post, and lets the post's author download a
 * registration report. onCreate reads feedId, action, postedById and categoryId from the intent,
 * titles the screen by action and calls fetchUsers, which picks one of two service calls and tags
 * the request. The tag routes the reply into onSuccessResponse, onErrorResponse or
 * onNoNetworkConnection, and each of these first dismisses the shared progress dialog. The users
 * list is created once and shared with the adapter, so successful replies refill it in place and
 * then refresh the adapter.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link AbstractActivity} to display list of user actions(registered, shared, upvoted etc...) on a
 * particular feed pointed to <code>feedId</code>
 */

public class PostActionsActivity extends AbstractActivity implements ResponseListener {

    private ListView usersListView;
    private TextView titleTextView;
    private ImageView downloadImageView;
    private TextView errorTextView;
    /**
     * Created in onCreate and handed to the adapter. Replies clear and refill this same instance
     * rather than replacing it.
     */
    private List<User> users;
    private User currentUser;

    private UserListAdapter userListAdapter;
    /**
     * Read with Bundle.getInt, which yields 0 for a missing key, so this field and the two beside
     * it are null only when the intent carried no extras at all.
     */
    private Integer categoryId;
    private Integer feedId;
    private Integer postedById;
    /**
     * Expected to be seenBy, push, share or archive. It selects the request, the title and the
     * labels, and it is compared case-sensitively everywhere except in the archive check for the
     * download icon.
     */
    private String action;

    /**
     * One dialog is reused for every fetch, including retries; each callback dismisses it only if
     * it is still showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Fetch users based on the <code>action</code> performed by them on a feed pointed to <code>feedId</code>
     * Users may have joined the event, upvoted article already, shared it, etc...
     */
    private void fetchUsers() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // action must be non-null here, because a switch on a null String throws
        // NullPointerException. seenBy, push and archive use one call that takes the action and
        // replies under userListTag; share uses a separate call that replies under
        // sharedUserListTag; any other action sends no request.
        switch (action) {
            case "seenBy":
            case "push":
            case "archive":
                FeedManagementApiService.getActedUsers("userListTag",
                        Utils.getToken(this), feedId, action, this, this);
                break;
            case "share":
                FeedManagementApiService.getSharedUserList("sharedUserListTag",
                        Utils.getToken(this), feedId, this, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_actions);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        usersListView = findViewById(R.id.actedUsersListView);
        titleTextView = findViewById(R.id.actedUsersTitleTextView);
        downloadImageView = findViewById(R.id.actedUsersDownloadImageView);
        errorTextView = findViewById(R.id.actedUsersErrorTextView);
        users = new ArrayList<>();
        currentUser = Utils.getUserDetails(this);

        progressDialog = new ProgressDialog(this);
        // Touching outside the dialog does not close it, so it stays up until a callback dismisses
        // it.
        progressDialog.setCanceledOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            feedId = bundle.getInt("feedId");
            action = bundle.getString("action");
            postedById = bundle.getInt("postedById");
            categoryId = bundle.getInt("categoryId");
        }

        // Without an action, no title is set and nothing is fetched, which leaves the list empty.
        if (action != null) {
            switch (action) {
                case "seenBy":
                    getSupportActionBar().setTitle(R.string.title_activity_post_actions_seen_by);
                    break;
                case "push":
                    getSupportActionBar().setTitle(R.string.title_activity_post_actions);
                    break;
                case "share":
                    getSupportActionBar().setTitle(R.string.title_activity_post_actions_share);
                    break;
                case "archive":
                    getSupportActionBar().setTitle(R.string.title_activity_post_actions_favourite);
                    break;
            }
            // Runs before the adapter is created below. The callbacks use userListAdapter, so they
            // depend on the reply arriving after onCreate has returned.
            fetchUsers();
        }

        userListAdapter = new UserListAdapter(this, users);
        usersListView.setAdapter(userListAdapter);

        downloadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadUsersReport(feedId);
            }
        });
    }

    /**
     * Downloads the report of users registered for the feed pointed to <code>feedId</code>.
     */
    private void downloadUsersReport(int feedId) {
        // Thin wrapper that passes the id to downloadRegisteredUsersReport, which this class does
        // not define and so takes from its superclass.
        downloadRegisteredUsersReport(feedId);
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestIdentifier) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String errorString = getResources().getString(R.string.server_error);
        switch (requestIdentifier) {
            case "userListTag":
            case "sharedUserListTag":
                // The alert is shown only between onResume and onPause, as tracked by
                // isActivityAlive; either way, the list is hidden and the error text is shown.
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                        errorString, getResources().getString(android.R.string.ok)).show();
                usersListView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestIdentifier) {
        Gson gson = new Gson();
        List<User> fetchedUsers;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestIdentifier) {
            case "userListTag":
                try {
                    // This reply wraps the users in a res array inside an object. A missing key or
                    // a malformed body throws JSONException, which is only printed and leaves the
                    // views as they were.
                    JSONObject responseObject = new JSONObject(response);
                    JSONArray jsonArray = responseObject.getJSONArray("res");
                    // Cleared before the parsed users are added, so a repeated fetch replaces the
                    // list rather than appending to it.
                    users.clear();
                    Type listType = new TypeToken<List<User>>() {}.getType();
                    fetchedUsers = gson.fromJson(jsonArray.toString(), listType);
                    users.addAll(fetchedUsers);
                    if (users.size() > 0) {
                        titleTextView.setVisibility(View.VISIBLE);
                        usersListView.setVisibility(View.VISIBLE);
                        // The icon appears only for the post's author, on an event post, for the
                        // archive action. For example, ukid 42 with postedById 42, categoryId
                        // equal to CATEGORY_EVENT and action archive shows it, while the same user
                        // on seenBy gets it hidden.
                        if (currentUser != null && currentUser.getUkid() != null && postedById != null &&
                                categoryId != null) {
                            if ((currentUser.getUkid().equals(postedById)
                                    && categoryId == Constants.CATEGORY_EVENT
                                    && action.toLowerCase().equals("archive"))) {
                                downloadImageView.setVisibility(View.VISIBLE);
                            } else {
                                downloadImageView.setVisibility(View.GONE);
                            }
                        } else {
                            downloadImageView.setVisibility(View.GONE);
                        }
                        switch (action) {
                            case "seenBy":
                                // Locale.ENGLISH keeps the count in ASCII digits whatever the
                                // device locale; 3 users on seenBy yield "3 " followed by the
                                // viewed label.
                                titleTextView.setText(String.format(Locale.ENGLISH, "%d %s",
                                        users.size(), getString(R.string.title_user_list_viewed)));
                                break;
                            case "push":
                                titleTextView.setText(String.format(Locale.ENGLISH, "%d %s",
                                        users.size(), getString(R.string.title_user_list_upvoted)));
                                break;
                            case "archive":
                                titleTextView.setText(String.format(Locale.ENGLISH, "%d %s",
                                        users.size(), getString(R.string.title_user_list_registered)));
                                break;
                        }
                        // Hands over the same list and then notifies the adapter, so the rows are
                        // redrawn from the refilled data.
                        userListAdapter.setUsersList(users);
                        userListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty res array lands here: the icon is hidden and the error text
                        // says what is missing for this action.
                        downloadImageView.setVisibility(View.GONE);
                        errorTextView.setVisibility(View.VISIBLE);
                        switch (action) {
                            case "seenBy":
                                errorTextView.setText(getResources().getString(R.string.post_no_views));
                                break;
                            case "push":
                                errorTextView.setText(getResources().getString(R.string.post_no_upvotes));
                                break;
                            case "archive":
                                errorTextView.setText(getResources().getString(R.string.post_no_registrations));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "sharedUserListTag":
                // Share results never offer a download, so the icon is hidden before parsing.
                downloadImageView.setVisibility(View.GONE);
                try {
                    // Unlike the userListTag reply, this one is a bare JSON array at the top
                    // level.
                    JSONArray jsonArray = new JSONArray(response);
                    users.clear();
                    Type listType = new TypeToken<List<User>>() {}.getType();
                    fetchedUsers = gson.fromJson(jsonArray.toString(), listType);
                    users.addAll(fetchedUsers);
                    if (users.size() > 0) {
                        titleTextView.setVisibility(View.VISIBLE);
                        usersListView.setVisibility(View.VISIBLE);
                        titleTextView.setText(String.format(Locale.ENGLISH, "%d %s", users.size(),
                                getString(R.string.title_user_list_shared)));
                        userListAdapter.setUsersList(users);
                        userListAdapter.notifyDataSetChanged();
                    } else {
                        errorTextView.setVisibility(View.VISIBLE);
                        errorTextView.setText(getResources().getString(R.string.post_no_shares));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestIdentifier) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestIdentifier) {
            case "userListTag":
            case "sharedUserListTag":
                // The retry button closes the alert, hides the error text and calls fetchUsers
                // again with the same action. The list stays hidden until a successful reply makes
                // it visible.
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                        getResources().getString(R.string.network_not_available_error),
                        getResources().getString(android.R.string.ok))
                        .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                errorTextView.setVisibility(View.GONE);
                                fetchUsers();
                            }
                        })
                        .show();
                }
                usersListView.setVisibility(View.GONE);
                errorTextView.setVisibility(View.VISIBLE);
                // Unlike the server-error path, this path also replaces the error text with the
                // request-failure message.
                errorTextView.setText(getResources().getString(R.string.search_request_failure));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home, the up arrow, behaves like back; false is returned in every case, including
            // after home is handled.
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Cleared when the activity pauses, so later failure callbacks skip their alerts but still
        // update the views.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        setActivityAlive(true);
        super.onResume();
    }
}
