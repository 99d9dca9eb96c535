/*
 * Shows one fee reminder, fetched by the notification log id from the launching intent, and lets
 * the user mark it seen. onCreate reads the intent extras and posts the first load. Responses come
 * back through the ResponseListener callbacks, which are matched by tag, stop the refresh spinner
 * and release the single requestInFlight flag shared by the details fetch and the acknowledge
 * update. While a loaded reminder is unseen, the back key and the up button are blocked until the
 * user acknowledges it; the button is then disabled and restyled.
 */
package com.privatra.collpoll.notification;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.notification.dto.FeeReminderDetails;
import com.privatra.collpoll.notification.dto.FeeReminderStatus;
import com.google.gson.Gson;

public class FeeReminderActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.feeReminderSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.feeReminderTitleTextView)
    TextView titleTextView;
    @BindView(R.id.feeReminderContentTextView)
    TextView contentTextView;
    @BindView(R.id.acknowledgeButton)
    Button acknowledgeButton;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.contentLinearLayout)
    LinearLayout contentLinearLayout;

    /**
     * Set from the application instance in onCreate and used only to parse the details response.
     */
    private Gson gson;
    /**
     * Stays -1 when the intent lacks the "filterId" extra, and loadReminderDetails then sends no
     * request.
     */
    private Integer notificationLogId = -1;
    /**
     * One flag guards both requests, so a refresh while an acknowledge is pending, or a click
     * while details load, sends nothing; every callback clears it.
     */
    private boolean requestInFlight = false;
    /**
     * Set from the intent; when true, back starts HomeActivity in a fresh task instead of
     * returning to whatever launched this screen.
     */
    private boolean backButtonLeadsHome = false;
    private FeeReminderDetails reminderDetails;
    /**
     * Starts false, then follows the server's seen flag on each load and turns true after a
     * successful status update.
     */
    private boolean reminderSeen = false;

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK clears the current task before HomeActivity starts, and
        // finish() ends this instance.
        if (backButtonLeadsHome) {
            Intent navigateToNotificationPageIntent = new Intent(this, HomeActivity.class);
            navigateToNotificationPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(navigateToNotificationPageIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_reminder);
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT > 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_fee_reminder);
        }
        gson = CollPollApplication.getInstance().getGson();
        // When extras are missing, the defaults hold: id -1 and normal back behaviour.
        if (getIntent() != null) {
            notificationLogId = getIntent().getIntExtra("filterId", -1);
            backButtonLeadsHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
        }

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReminderDetails();
            }
        });
        // Posted so that the first load, and its spinner, start after the layout is attached
        // rather than during onCreate.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                loadReminderDetails();
            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        requestInFlight = false;
        // Only the details fetch shows the error view; a failed acknowledge just stops the spinner
        // and leaves the button enabled.
        switch (tag) {
            case "getFeeDetailsTag":
                setErrorVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Consumes the back key while an unseen reminder is showing, so onBackPressed is not
        // reached.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mustAcknowledgeBeforeLeaving()) {
                Toast.makeText(this, "Please acknowledge the reminder before leaving", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        requestInFlight = false;
        switch (tag) {
            case "getFeeDetailsTag":
                setErrorVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button applies the same rule as the back key, then delegates to
                // onBackPressed, which may route to HomeActivity.
                if (!mustAcknowledgeBeforeLeaving()) {
                    onBackPressed();
                } else {
                    Toast.makeText(this, "Please acknowledge the reminder before leaving", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        requestInFlight = false;
        switch (tag) {
            case "updateFeeStatusTag":
                // Marks the reminder seen locally without reloading, so the button switches to its
                // acknowledged state at once.
                reminderSeen = true;
                updateAcknowledgeState();
                break;
            case "getFeeDetailsTag":
                try {
                    acknowledgeButton.setVisibility(View.VISIBLE);
                    // A null parse result shows the error view but leaves the button visible; a
                    // thrown parse error also hides the button.
                    reminderDetails = gson.fromJson(response, FeeReminderDetails.class);
                    if (reminderDetails != null) {
                        setErrorVisibility(View.GONE);
                        bindReminderDetails();
                    } else {
                        setErrorVisibility(View.VISIBLE);
                    }
                } catch (Exception exception) {
                    acknowledgeButton.setVisibility(View.GONE);
                    setErrorVisibility(View.VISIBLE);
                    exception.printStackTrace();
                }
                break;

        }
    }

    @OnClick(R.id.acknowledgeButton)
    void onAcknowledgeClick() {
        // The spinner starts even when the click is ignored because another request is pending;
        // that request's callback stops it.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        if (!requestInFlight) {
            requestInFlight = true;
            FeeReminderStatus feeReminderStatus = new FeeReminderStatus();
            // Sends the log id from the intent with status "SEEN"; the reply is handled under
            // "updateFeeStatusTag".
            feeReminderStatus.setNotificationLogId(notificationLogId);
            feeReminderStatus.setStatus("SEEN");
            NotificationApiService.updateFeeReminderStatus("updateFeeStatusTag",
                    Utils.getToken(this),
                    feeReminderStatus, this, this);
        }
    }


    private void loadReminderDetails() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Both the swipe listener and the posted first load end up here; with id -1 nothing is
        // sent.
        if (!requestInFlight && notificationLogId != -1) {
            requestInFlight = true;
            NotificationApiService.getFeeReminderDetails("getFeeDetailsTag",
                    Utils.getToken(this),
                    notificationLogId, this, this);
        }
    }

    private void bindReminderDetails() {
        if (reminderDetails != null) {
            // A null or empty title or body leaves the previous text in place, such as the
            // layout's text on the first load.
            if (reminderDetails.getTitle() != null && !reminderDetails.getTitle().isEmpty()) {
                titleTextView.setText(reminderDetails.getTitle());
            }
            if (reminderDetails.getBody() != null && !reminderDetails.getBody().isEmpty()) {
                contentTextView.setText(reminderDetails.getBody());
            }
            // The server's seen flag sets the button state, so an already acknowledged reminder
            // opens with the button disabled and leaving allowed.
            reminderSeen = reminderDetails.isSeen();
            updateAcknowledgeState();
        }
    }

    private boolean mustAcknowledgeBeforeLeaving() {
        // True only when details are loaded, not yet seen, and the content is showing; while the
        // error view is up, the content is GONE and the user may leave.
        return !reminderSeen && reminderDetails != null
                && contentLinearLayout.getVisibility() == View.VISIBLE;
    }

    private void setErrorVisibility(int visibility) {
        // The error text and the content are always opposite: VISIBLE hides the content, and any
        // other value shows it.
        errorTextView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            contentLinearLayout.setVisibility(View.GONE);
        } else {
            contentLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateAcknowledgeState() {
        // Enabled only while unseen, so the button cannot send a second acknowledge.
        acknowledgeButton.setEnabled(!reminderSeen);
        if (reminderSeen) {
            acknowledgeButton.setText(getString(R.string.fee_status_acknowledged));
            acknowledgeButton.setTextColor(getResources().getColor(R.color.primary_color));
            acknowledgeButton.setBackground(getResources().getDrawable(R.drawable.border_primary_color));
        } else {
            acknowledgeButton.setText(getString(R.string.action_acknowledge));
            acknowledgeButton.setTextColor(getResources().getColor(R.color.white));
            acknowledgeButton.setBackground(getResources().getDrawable(R.color.primary_color));
        }
    }

}
