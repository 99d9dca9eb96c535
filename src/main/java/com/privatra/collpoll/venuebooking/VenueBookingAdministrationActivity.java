/*
 * Shows the venue administration page of the web app in CollPollWebView, through data binding
 * instead of ButterKnife. The page is loaded with the same token header and serialized user as the
 * booking screen. Back and Up step back through the web history and finish the activity when there
 * is nothing left. Page callbacks only toggle the progress bar or show an offline alert.
 */
package com.privatra.collpoll.venuebooking;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.databinding.ActivityVenueBookingAdministrationBinding;
import com.privatra.collpoll.util.AlertUtil;

import java.util.HashMap;

public class VenueBookingAdministrationActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {

    /**
     * binding is set in onCreate, and every view access below goes through it, so nothing may use
     * it before setContentView.
     */
    private ActivityVenueBookingAdministrationBinding binding;

    private void loadAdministrationPage() {
        // Opens the pending list of the infra booking route, with the route appended directly to
        // the root URL.
        String url = CollPollApplication.getInstance().getRootUrl() + "#/infraBooking/list/pending";
        User user = CollPollApplication.getInstance().getUser();
        HashMap<String, String> userInfo = new HashMap<>();
        // The user is serialized with the shared Gson instance and sanitized, then sent as
        // userInfo. The token is sent under the header name user.
        userInfo.put("userInfo", Utils.sanitizeHtmlStringOrReturn(CollPollApplication.getInstance().getGson().toJson(user)));
        HashMap<String, String> header = new HashMap<>();
        header.put("user", Utils.getToken(this));
        // The listener is registered before loading, so the first onPageStarted shows the progress
        // bar.
        binding.venueBookingAdministrationWebView.setInteractionListener(this);
        binding.venueBookingAdministrationWebView.loadWebPage(url, header, userInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before loadAdministrationPage runs, because that method reads the web
        // view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_venue_booking_administration);
        setUpActionBar(getString(R.string.title_venue_booking_administration));
        loadAdministrationPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. Unlike the booking screen, there is no option to return to
        // HomeActivity; the activity just finishes when the web history is empty.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.venueBookingAdministrationWebView.canGoBack()) {
                binding.venueBookingAdministrationWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves the same as the back key. The method still returns false after handling it.
        if (id == android.R.id.home) {
            if (binding.venueBookingAdministrationWebView.canGoBack()) {
                binding.venueBookingAdministrationWebView.goBack();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The progress bar is hidden on both finish and error, so a failed load does not leave it
        // showing.
        binding.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        binding.loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        binding.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLocalStorageDataFetched(String data) {

    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Only shows an alert with an OK button. The page is not reloaded.
        AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }
}
