/*
 * Shows the help center's anonymous-request web page for one order inside a CollPollWebView and
 * hands the new request's id back to whoever started this screen for a result. onCreate builds the
 * page URL from the order id extra and gives the web view the user token and the user's JSON. The
 * web view then reports page events back through the listener methods here. When a loaded page
 * matches the request-detail URL, onPageFinished parses the id, sets it as the result and closes
 * the screen.
 */
package com.privatra.collpoll.campushelpcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CHCAnonymousRequestActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {

    @BindView(R.id.paymentDetailsWebView)
    CollPollWebView webView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    /**
     * Set only by isRequestPageUrl; stays null until a request page with a number in its URL has
     * loaded.
     */
    private Integer requestId;
    /**
     * Becomes -1 when the intent lacks an order_id extra, and stays null when there is no intent.
     */
    private Integer orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcanonymous_request);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("New Request");
        }

        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("order_id", -1);
        }

        User user = CollPollApplication.getInstance().getUser();

        // The root URL is joined to the pattern before formatting; with an order id of 7 the path
        // ends in /#/helpCenter/service/anonymous/7.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() +
                "/#/helpCenter/service/anonymous/%d", orderId);

        HashMap<String, String> userInfo = new HashMap<>();
        // The user object is serialised to JSON and passed through the sanitiser before it goes to
        // the page under the userInfo key.
        userInfo.put("userInfo", Utils.sanitizeHtmlStringOrReturn(
                CollPollApplication.getInstance().getGson().toJson(user)
        ));

        HashMap<String, String> tokenToValueStore = new HashMap<>();
        // The auth token goes in its own map under the key user, apart from the userInfo map.
        tokenToValueStore.put("user", Utils.getToken(this));

        // Registered before loading so the first page events reach this activity.
        webView.setInteractionListener(this);

        webView.loadWebPage(url, tokenToValueStore, userInfo);
    }

    // Detects the request detail page and stores the number at the end of its URL as the request id
    private boolean isRequestPageUrl(String url) {
        String regex =
                "^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*(\\.[a-z]{2,5})?(:[0-9]{1,5})?"
                        + "/#/helpCenter/request/[0-9]{1,6}?$";
        Pattern requestUrlPattern = Pattern.compile(regex);
        Pattern requestNumberPattern = Pattern.compile("\\d+$");
        Matcher matcher = requestUrlPattern.matcher(url);
        if (matcher.find()) {
            // The digits at the end of the URL are the request number.
            Matcher numberMatcher = requestNumberPattern.matcher(url.toLowerCase());
            if (numberMatcher.find()) {
                this.requestId = Integer.parseInt(numberMatcher.group(0));
            }
            // Returns true on a match even when no number was parsed, leaving requestId at its
            // previous value.
            return true;
        }
        return false;
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Only disconnection shows a dialog; reconnection does nothing beyond the base class.
        AlertUtil.getAlertDialog(CHCAnonymousRequestActivity.this, null,
                getString(R.string.network_not_available_error),
                getString(android.R.string.ok))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onLocalStorageDataFetched(String localStorageData) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hidden on every finished page, pairing with the show in onPageStarted.
        loadingProgressBar.setVisibility(View.GONE);
        // The screen closes only when it was started for a result, because getCallingActivity is
        // null otherwise.
        if (isRequestPageUrl(url) && getCallingActivity() != null) {
            Intent i = new Intent(this, getCallingActivity().getClass());
            // The extra is -1 when no id was parsed, so the caller always gets a plain int.
            i.putExtra("requestId", requestId != null ? requestId.intValue() : -1);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Also hidden on error, so a failed load doesn't leave the spinner running.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }
}
