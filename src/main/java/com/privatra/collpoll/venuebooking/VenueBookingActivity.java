/*
 * Hosts the venue booking web app inside CollPollWebView. The page URL comes from the application
 * root, and a declined-booking notification switches it to the declined list. The page is loaded
 * with the user's token as a header and the user as JSON. Back and Up first step back through the
 * web history. When that history is empty, they either finish or restart the task at HomeActivity,
 * depending on an intent flag. Web view callbacks only show or hide the progress bar, or show an
 * offline alert.
 */
package com.privatra.collpoll.venuebooking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.notification.dto.NotificationTypes;
import com.privatra.collpoll.util.AlertUtil;

import java.util.HashMap;

public class VenueBookingActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until then.
     */
    @BindView(R.id.venueBookingWebView)
    CollPollWebView venueBookingWebView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    /**
     * This is set only from the intent extra, and it decides whether leaving the last web page
     * returns to HomeActivity.
     */
    private boolean backButtonLeadsToHome = false;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_venue_booking);
        ButterKnife.bind(this);

        //Setting up the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Book a Venue");
        }
        String url = CollPollApplication.getInstance().getRootUrl() + "/#/venueBooking";
        // Extras are read only when a bundle exists. Without one, the default booking URL and
        // finish-on-exit behaviour apply.
        if (getIntent() != null && getIntent().getExtras() != null) {
            backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
            String filterType = getIntent().getStringExtra("filterType");
            // Only a filter type equal to VENUE_BOOKING_DECLINED changes the page. Other values
            // and a missing extra keep the default URL.
            if (filterType != null && filterType.equals(NotificationTypes.VENUE_BOOKING_DECLINED.toString())) {
                url = CollPollApplication.getInstance().getRootUrl() + "/#/venueBooking/declined";
            }
        }
        User user = CollPollApplication.getInstance().getUser();
        HashMap<String, String> userInfo = new HashMap<>();
        // The user is serialized with the shared Gson instance and passed through
        // sanitizeHtmlStringOrReturn before it reaches the web view.
        userInfo.put("userInfo", Utils.sanitizeHtmlStringOrReturn(CollPollApplication.getInstance().getGson().toJson(user)));
        HashMap<String, String> header = new HashMap<>();
        header.put("user", Utils.getToken(this));
        // The listener must be registered before loadWebPage, so that the first onPageStarted
        // already reaches this activity.
        venueBookingWebView.setInteractionListener(this);
        venueBookingWebView.loadWebPage(url, header, userInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back button is consumed here and returns true, so the default back handling
        // never runs for it.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (venueBookingWebView.canGoBack()) {
                venueBookingWebView.goBack();
            } else if (backButtonLeadsToHome) {
                Intent navigateToHomeActivity = new Intent(this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so HomeActivity
                // becomes its only activity. finish() then closes this activity explicitly.
                navigateToHomeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(navigateToHomeActivity);
                finish();
            } else {
                finish();
            }
            return true;
        }
        // Other keys, and back events that are not ACTION_DOWN, fall through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button repeats the back-key logic exactly. Changes to one path should be mirrored
        // in the other.
        if (id == android.R.id.home) {
            if (venueBookingWebView.canGoBack()) {
                venueBookingWebView.goBack();
            } else if (backButtonLeadsToHome) {
                Intent navigateToHomeActivity = new Intent(this, HomeActivity.class);
                navigateToHomeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(navigateToHomeActivity);
                finish();
            } else {
                finish();
            }
        }
        // The method returns false even after handling Up.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hiding the progress bar on success and on error keeps it from staying on screen after a
        // failed load.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLocalStorageDataFetched(String data) {

    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Shows a plain dialog with an OK button and does not retry loading the page.
        AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }
}
