/*
 * Shows a web page for registering for one event, built from the app's root URL and an eventId
 * extra, and hands the signed-in user's token and serialized profile to the web view as it loads.
 * The activity listens to the web view's callbacks to show a progress bar while pages load and to
 * notice when a page is the registration's success or failure result. The back key and the action
 * bar's home button share one rule: step back through the web history, but close the activity once
 * a result page has been reached or there is nothing left to go back to.
 */
package com.privatra.collpoll.feedmanagement;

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
import com.privatra.collpoll.util.AlertUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class EventRegistrationActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {
    /**
     * Set in onPageFinished; once true, back navigation closes the activity instead of returning
     * to the form that produced the result.
     */
    private boolean onResultPage = false;

    @BindView(R.id.eventRegistrationWebView)
    CollPollWebView eventRegistrationWebView;

    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    /**
     * Both patterns want an optional http or https scheme with optional www, then a lowercase host
     * ending in a 2 to 5 letter label, then /#/publicSuccess/ or /#/publicFailure/, then 1 to 6
     * digits at the end. Anything between the host and /#/, such as a port or a path, makes the
     * match fail.
     */
    private boolean isResultPageUrl(String url) {
        Pattern successPattern = Pattern.compile("^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*\\.[a-z]{2,5}/#/publicSuccess/[0-9]{1,6}?$");
        Pattern failurePattern = Pattern.compile("^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*\\.[a-z]{2,5}/#/publicFailure/[0-9]{1,6}?$");

        boolean isSuccessPage = successPattern.matcher(url).find();

        if (isSuccessPage) {
            return true;
        }

        return failurePattern.matcher(url).find();
    }

    /**
     * Has a side effect: when the web view has history, it goes back one page right away, and true
     * means that step was taken.
     */
    public boolean canWebViewGoBack() {
        boolean canGoBack = false;

        if (eventRegistrationWebView != null
                && eventRegistrationWebView.canGoBack()) {
            canGoBack = true;
        }

        if (canGoBack) {
            eventRegistrationWebView.goBack();
        }

        return canGoBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registration);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Register");
        }

        String loadUrl = null;

        if (getIntent() != null
                && getIntent().getExtras() != null) {
            // -1 is the default for a missing extra; without a valid eventId, loadUrl stays null
            // and no page is loaded.
            int eventId = getIntent().getIntExtra("eventId", -1);

            if (eventId != -1) {
                // For eventId 42 this is the root URL followed by /#/event/register/42.
                loadUrl = String.format(Locale.US, "%s/#/event/register/%d", CollPollApplication.getInstance().getRootUrl(), eventId);
            }
        }

        // The user is serialized to JSON with the app's Gson and passed under the key userInfo,
        // and the token is passed under the key user.
        User user = CollPollApplication.getInstance().getUser();
        HashMap<String, String> localStorage = new HashMap<>();

        localStorage.put("userInfo", Utils.sanitizeHtmlStringOrReturn(CollPollApplication.getInstance().getGson().toJson(user)));

        HashMap<String, String> request = new HashMap<>();
        request.put("user", Utils.getToken(this));

        eventRegistrationWebView.setInteractionListener(this);

        if (loadUrl != null && !loadUrl.isEmpty()) {
            eventRegistrationWebView.loadWebPage(loadUrl, request, localStorage);
        }
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        AlertUtil.getAlertDialog(this,
                null,
                getString(R.string.network_not_available_error),
                getString(android.R.string.ok))
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back press is always consumed; when the web view could go back, canWebViewGoBack
            // has already done so and the activity stays open.
            if (onResultPage || !canWebViewGoBack()) {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Same rule as the back key in onKeyDown.
            if (onResultPage || !canWebViewGoBack()) {
                finish();
            }
        }
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadingProgressBar.setVisibility(View.GONE);

        // The cheap substring test screens URLs before the regex runs; URLs containing neither
        // marker leave onResultPage as it was.
        if (url.contains("/publicSuccess/") || url.contains("/publicFailure/")) {
            onResultPage = isResultPageUrl(url);
        }
    }

    @Override
    public void onLocalStorageDataFetched(String localStorageData) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favIcon) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }
}
