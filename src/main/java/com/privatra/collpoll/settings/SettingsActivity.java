/*
 * Shows the signed-in user's email, phone and app version, and keeps them current with two
 * requests: user info and unverified email. These are sent on start, on pull-to-refresh and when
 * the email screen asks for it. Both report back through the ResponseListener callbacks, which
 * count replies in responseCount. Only the second reply of a round dismisses the blocking progress
 * dialog and reveals the settings layout. If that reply lands while the activity is paused,
 * pendingDismiss defers the dismissal to onResume. Taps on the email, phone and password rows open
 * their own screens, and the email and phone results decide whether to reload.
 */
package com.privatra.collpoll.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.usermanagement.UserManagementApiService;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AbstractActivity implements ResponseListener {
    @BindView(R.id.appVersionTextView)
    TextView appVersionTextView;

    @BindView(R.id.activitySettingsLinearLayout)
    LinearLayout activitySettingsLinearLayout;

    @BindView(R.id.emailDetailTextView)
    TextView emailDetailTextView;

    @BindView(R.id.phoneDetailTextView)
    TextView phoneDetailTextView;

    @BindView(R.id.emailVerificationPendingTextView)
    TextView emailVerificationPendingTextView;

    @BindView(R.id.settingsSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts as the cached user and is replaced by each parsed userInfoRequest reply; when it is
     * null, both requests are sent with ukid -1.
     */
    private User user;
    /**
     * Replies received in the current round of two requests; getUpdatedUserInfo resets it to 0, so
     * a value above 1 means both have answered.
     */
    private int responseCount;
    /**
     * Address awaiting verification from the last getUnverifiedEmailTag reply, or empty when there
     * is none; handed to the email screen as the unverifiedEmail extra.
     */
    private String unverifiedEmail = "";

    /**
     * Set when the second reply arrives while the activity is paused, so that onResume can close
     * the progress dialog later.
     */
    private boolean pendingDismiss = false;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Views must be bound here, before showAppVersion and the refresh listener touch them.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Settings");
        }

        // Loaded before the first request because getUpdatedUserInfo reads its ukid.
        user = Utils.getUserDetails(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // The user can't dismiss the dialog; only the reply handlers, onResume or onDestroy close
        // it.
        progressDialog.setCancelable(false);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);

        showAppVersion();

        // A pull starts a new round without the progress dialog; the first reply of the round
        // stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::getUpdatedUserInfo);

        // Shown before the requests go out, so that the second reply finds it showing and
        // dismisses it.
        progressDialog.show();
        getUpdatedUserInfo();
    }

    /**
     * Starts one round. It clears the counter, the deferred dismissal and the pending email first,
     * then sends both requests with this activity as listener. The replies may arrive in either
     * order; their tags pick the branch in onSuccessResponse that parses each one.
     */
    public void getUpdatedUserInfo() {
        responseCount = 0;
        pendingDismiss = false;
        unverifiedEmail = "";

        UserManagementApiService.getUserInfo("userInfoRequest",
                user != null ? user.getUkid() : -1,
                Utils.getToken(this), this, this);

        SettingsApiService.getUnverifiedEmail("getUnverifiedEmailTag",
                user != null ? user.getUkid() : -1, this,
                getApplicationContext());
    }

    /**
     * Hides the version line when the version name is null or empty; otherwise shows, for example,
     * "App version 2.3.1".
     */
    private void showAppVersion() {
        String appVersion = Utils.getAppVersionName(getApplicationContext());

        if (appVersion == null || appVersion.isEmpty()) {
            appVersionTextView.setVisibility(View.GONE);
        } else {
            appVersionTextView.setVisibility(View.VISIBLE);

            String settingsString = "App version " + appVersion;
            appVersionTextView.setText(settingsString);
        }
    }

    /**
     * Fills the email and phone rows from user and shows an add prompt for a null or empty value;
     * callers must ensure user is not null. A stored phone of "91-9876543210" splits into "91" and
     * "9876543210" and shows as "+91 9876543210"; a phone without a hyphen is shown as stored.
     */
    private void updateContactDetails() {
        if (user.getEmail() == null || user.getEmail().isEmpty()) {
            emailDetailTextView.setText(getResources().getString(R.string.setting_add_email_address));
        } else {
            emailDetailTextView.setText(user.getEmail());
        }

        if (user.getPhone() == null || user.getPhone().isEmpty()) {
            phoneDetailTextView.setText(getResources().getString(R.string.setting_add_phone_number));
        } else {
            String[] phone = user.getPhone().split("-");

            if (phone.length > 1) {
                String countryCode = "+" + phone[0];
                String number = phone[1];
                phoneDetailTextView.setText(countryCode + " " + number);
            } else {
                phoneDetailTextView.setText(user.getPhone());
            }
        }
    }

    @OnClick(R.id.emailChangeLinearLayout)
    void onEmailChangeClick() {
        Intent useEmailSettingsIntent = new Intent(this, EmailSettingsActivity.class);
        // Tells the email screen about an address still awaiting verification; an empty string
        // means none.
        useEmailSettingsIntent.putExtra("unverifiedEmail", unverifiedEmail);
        // Request code 1 routes this screen's result to the email branch of onActivityResult.
        startActivityForResult(useEmailSettingsIntent, 1);
    }

    @OnClick(R.id.phoneChangeLinearLayout)
    void onPhoneChangeClick() {
        Intent usePhoneSettingsIntent = new Intent(this, PhoneSettingsActivity.class);
        // Request code 2 is matched by the phone branch of onActivityResult.
        startActivityForResult(usePhoneSettingsIntent, 2);
    }

    @OnClick(R.id.passwordChangeLinearLayout)
    void onPasswordChangeClick() {
        Intent usePasswordSettingsIntent = new Intent(this, PasswordSettingsActivity.class);
        // Started without a result, so returning from the password screen reloads nothing.
        startActivity(usePasswordSettingsIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (data != null) {
                    // shouldRefresh starts a full round with the dialog. Otherwise,
                    // hasUnverifiedEmail false means the pending address is gone, so the local
                    // copy and the notice are cleared without a network call.
                    if (data.getBooleanExtra("shouldRefresh", false)) {
                        progressDialog.show();
                        getUpdatedUserInfo();
                    } else if (!data.getBooleanExtra("hasUnverifiedEmail", false)){
                        unverifiedEmail = "";
                        hideEmailVerificationPending();
                    }
                    // Redraws from the current user right away; after a refresh, the parsed
                    // userInfoRequest reply redraws the rows again.
                    if (user != null) {
                        updateContactDetails();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    if (data.getBooleanExtra("shouldRefresh", false)) {
                        // The phone screen wrote the new number to the stored user.
                        user = Utils.getUserDetails(this);
                        updateContactDetails();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Counted before parsing, so a reply that fails to parse still completes the round.
        responseCount++;

        // Only the second reply may close the dialog. If the activity is paused when the second
        // reply arrives, pendingDismiss is set, and onResume dismisses the dialog only if it is
        // still showing.
        if (isActivityAlive && responseCount > 1 && progressDialog != null && progressDialog.isShowing()) {
            pendingDismiss = false;
            progressDialog.dismiss();
        } else if (responseCount > 1) {
            pendingDismiss = true;
        }

        // The spinner stops on the first reply of either kind, not only the second.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        switch (tag) {
            case "getUnverifiedEmailTag":
                try {
                    // A reply without an email key throws JSONException and is handled like an
                    // empty address: the notice is hidden and unverifiedEmail stays as reset.
                    JSONObject emailString = new JSONObject(response);
                    String email = emailString.getString("email");

                    if (email != null && !email.isEmpty()) {
                        unverifiedEmail = email;
                        showEmailVerificationPending();
                    } else {
                        hideEmailVerificationPending();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideEmailVerificationPending();
                }

                break;

            case "userInfoRequest":
                JSONObject responseObj;
                try {
                    responseObj = new JSONObject(response);

                    Gson gson = CollPollApplication.getInstance().getGson();
                    // The user object sits under the res key of the reply.
                    this.user = gson.fromJson(responseObj.getJSONObject("res").toString(), User.class);

                    if (user != null) {
                        // The fresh user is persisted through Utils and set on the application
                        // object before the rows are redrawn.
                        Utils.commitUserDetailsToCache(this, gson.toJson(user, User.class));
                        CollPollApplication.getInstance().setUser(user);
                        updateContactDetails();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }

        // Both requests (user info and unverified email) have answered
        if (responseCount > 1) {
            showSettingsLayout();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // An error counts toward the round like a success, so a failed request still lets the
        // second reply close the dialog and show the layout.
        responseCount++;

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Alerts only while the activity is in the foreground; when it is paused, the dismissal is
        // deferred to onResume and no alert is shown.
        if (isActivityAlive) {
            if (responseCount > 1 && progressDialog != null && progressDialog.isShowing()) {
                pendingDismiss = false;
                progressDialog.dismiss();
            }

            AlertUtil.getAlertDialog(this, null,
                    getString(R.string.server_error), getString(android.R.string.ok)).show();
        } else if (responseCount > 1) {
            pendingDismiss = true;
        }

        if (responseCount > 1) {
            showSettingsLayout();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        responseCount++;

        if (isActivityAlive && responseCount > 1 && progressDialog != null && progressDialog.isShowing()) {
            pendingDismiss = false;
            progressDialog.dismiss();
        } else if (responseCount > 1) {
            pendingDismiss = true;
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Each request that finds no network shows its own alert, so two such failures in one
        // round show two alerts.
        if (isActivityAlive) {
            AlertUtil.getAlertDialog(this, null,
                    getString(R.string.network_not_available_error),
                    getString(android.R.string.ok)).show();
        }

        if (responseCount > 1) {
            showSettingsLayout();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            // The action bar's up button acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        isActivityAlive = true;
        // Closes a dialog whose dismissal was deferred because the second reply arrived while the
        // activity was paused.
        if (pendingDismiss && progressDialog != null && progressDialog.isShowing()) {
            pendingDismiss = false;
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        isActivityAlive = false;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window is not left attached to a finished
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reveals the settings rows once both replies of a round are in; later rounds find them
     * visible and change nothing.
     */
    private void showSettingsLayout() {
        if (activitySettingsLinearLayout.getVisibility() == View.GONE) {
            activitySettingsLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmailVerificationPending() {
        if (emailVerificationPendingTextView.getVisibility() == View.GONE) {
            emailVerificationPendingTextView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmailVerificationPending() {
        if (emailVerificationPendingTextView.getVisibility() == View.VISIBLE) {
            emailVerificationPendingTextView.setVisibility(View.GONE);
        }
    }
}
