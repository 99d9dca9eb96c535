package com.privatra.collpoll.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.notification.dto.Notification;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AbstractActivity implements ResponseListener, NotificationListAdapter.NotificationReadListener {

    public static final String TAG = NotificationActivity.class.getSimpleName();

    public static final String GET_NOTIFICATIONS_REQUEST_TAG = "getNotificationsRequestTag";

    public static final String UNREAD_NOTIFICATION_COUNT_REQUEST_TAG = "unreadNotificationCountRequestTag";

    private ListView notificationListView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private List<Notification> notifications;

    private Feed selectedFeed;

    private Gson gson;

    private NotificationListAdapter adapter;

    private Button markAllReadButton;

    private TextView noNotificationsTextView;

    private int unreadCount;

    private String token;

    private ProgressBar loadingProgressBar;
    private boolean refreshRequested = false;

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    public void onConnectedToInternet() {
        startNotificationListLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initViews();
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {

            public void run() {
                //Show the offline message in place of an empty list.
                if (notifications == null || notifications.size() == 0) {
                    notificationListView.setVisibility(View.GONE);
                    markAllReadButton.setVisibility(View.GONE);
                    if (loadingProgressBar != null) {
                        loadingProgressBar.setVisibility(View.GONE);
                    }
                    noNotificationsTextView.setVisibility(View.VISIBLE);
                }
                noNotificationsTextView.setText(R.string.offline_mode_notifications_disabled);
            }
        };

        handler.postDelayed(r, 500);
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            LoggerUtil.e(TAG, new String(error.networkResponse.data));
        }
        switch (tag) {
            case GET_NOTIFICATIONS_REQUEST_TAG:
                if (notifications == null || notifications.size() == 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    notificationListView.setVisibility(View.GONE);
                    noNotificationsTextView.setVisibility(View.VISIBLE);
                    hideMarkAllButton();
                }
                Snackbar.make(findViewById(android.R.id.content), R.string.error_could_not_get_notifications, Snackbar.LENGTH_SHORT).show();
                break;
            case UNREAD_NOTIFICATION_COUNT_REQUEST_TAG:
                updateMarkAllButtonText();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        switch (tag) {
            case GET_NOTIFICATIONS_REQUEST_TAG:
                swipeRefreshLayout.setRefreshing(false);
                if (notifications == null || notifications.size() == 0) {
                    notificationListView.setVisibility(View.GONE);
                    noNotificationsTextView.setVisibility(View.VISIBLE);
                    hideMarkAllButton();
                    Snackbar.make(findViewById(android.R.id.content), R.string.error_could_not_get_notifications, Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.offline_mode_notifications_disabled, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case UNREAD_NOTIFICATION_COUNT_REQUEST_TAG:
                updateMarkAllButtonText();
        }
    }

    @Override
    public void onNotificationRead() {
        unreadCount--;
        if (unreadCount > 0) {
            markAllReadButton.setText(String.format(Locale.ENGLISH, "%s (%d)", getString(R.string.mark_all_read), unreadCount));
        } else {
            hideMarkAllButton();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (selectedFeed != null) {
            outState.putSerializable("SavedInstanceSelectedFeed", selectedFeed);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        try {
            JSONObject responseObject = new JSONObject(response);
            switch (tag) {
                case GET_NOTIFICATIONS_REQUEST_TAG:
                    loadNotifications(responseObject.getJSONArray("res").toString());
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case UNREAD_NOTIFICATION_COUNT_REQUEST_TAG:
                    unreadCount = responseObject.getInt("res");
                    updateMarkAllButtonText();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restoreFromSavedInstanceState(Bundle savedInstanceState) {
        super.restoreFromSavedInstanceState(savedInstanceState);
        selectedFeed = (Feed) savedInstanceState.getSerializable("SavedInstanceSelectedFeed");
    }

    public void startNotificationListLoad() {
        if (!refreshRequested) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
        notificationListView.setVisibility(View.VISIBLE);
        markAllReadButton.setVisibility(View.GONE);
        noNotificationsTextView.setVisibility(View.GONE);
        NotificationApiService.getNotifications(GET_NOTIFICATIONS_REQUEST_TAG, token, "", this, this);
        fetchUnreadNotificationCount();
    }

    private void hideMarkAllButton() {
        markAllReadButton.setVisibility(View.GONE);
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.header_notification_title));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        gson = CollPollApplication.getInstance().getGson();
        token = Utils.getToken(this);
        SharedPreferences sharedPref = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);

        sharedPref.getString("notificationTimestamp", "");

        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        swipeRefreshLayout = findViewById(R.id.srlayout_notificationList);
        notificationListView = findViewById(R.id.notification_LV);
        noNotificationsTextView = findViewById(R.id.noNotificationsTextView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRequested = true;
                startNotificationListLoad();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        markAllReadButton = findViewById(R.id.markAllAsReadButton);

        markAllReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.markAllNotificationsAsRead();
                    v.setVisibility(View.GONE);
                }
            }
        });
        startNotificationListLoad();
    }

    private void refreshNotificationAdapter() {
        if (notifications != null) {
            if (adapter == null) {
                adapter = new NotificationListAdapter(this, notifications);
                notificationListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void updateMarkAllButtonText() {
        if (unreadCount > 0) {
            markAllReadButton.setText(String.format(Locale.ENGLISH, "%s (%d)", getString(R.string.mark_all_read), unreadCount));
            showMarkAllButton();
        } else {
            hideMarkAllButton();
        }
    }


    private void showMarkAllButton() {
        markAllReadButton.setVisibility(View.VISIBLE);
    }


    private void loadNotifications(String response) {
        if (response != null && !response.equals("[]")) {
            Type listType = new TypeToken<ArrayList<Notification>>() {
            }.getType();
            notifications = gson.fromJson(response, listType);
            if (notifications.isEmpty()) {
                noNotificationsTextView.setVisibility(View.VISIBLE);
            } else {
                noNotificationsTextView.setVisibility(View.GONE);
            }
            refreshNotificationAdapter();
        } else {
            noNotificationsTextView.setVisibility(View.VISIBLE);
        }
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    private void fetchUnreadNotificationCount() {
        NotificationApiService.getUnreadNotificationCount(UNREAD_NOTIFICATION_COUNT_REQUEST_TAG, token, this, this);
    }
}
