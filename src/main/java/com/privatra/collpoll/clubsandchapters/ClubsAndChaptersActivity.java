/*
 * Shows the clubs and chapters section as a web page inside a CollPollWebView. onCreate sets the
 * action bar title and loads a URL built from the application's root URL, sending the user's token
 * as a request header and the user's details as a local storage entry. The web view's start,
 * finish and error callbacks turn the binding's loading flag on and off. Back and the up arrow
 * both step through the page history before leaving the screen.
 */
package com.privatra.collpoll.clubsandchapters;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.databinding.ActivityClubsAndChaptersBinding;
import com.google.gson.Gson;

import java.util.HashMap;

public class ClubsAndChaptersActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {

    private ActivityClubsAndChaptersBinding binding;
    private Gson gson;
    private User user;

    /**
     * Uses the custom feature name for CLUBS_AND_CHAPTERS when there is one; a null or empty
     * result falls back to the bundled title string.
     */
    private String getScreenTitle() {
        String displayName = Utils.getCustomFeatureName(this, CollPollFeatures.CLUBS_AND_CHAPTERS);
        if (displayName == null || displayName.isEmpty()) {
            displayName = getString(R.string.title_clubs_and_chapters);
        }
        return displayName;
    }

    @Override
    public void onBackPressed() {
        // Page history comes before leaving: after two in-page navigations, two back presses
        // return to the first page and only a third goes to the default handling.
        if (canWebViewGoBack()) {
            binding.contentWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clubs_and_chapters);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getScreenTitle());
        }
        gson = CollPollApplication.getInstance().getGson();
        user = Utils.getUserDetails(this);
        String rootUrl = CollPollApplication.getInstance().getRootUrl();
        String url = rootUrl + "/#/clubsAndChapters/studentClubs";
        HashMap<String, String> localStorageProperties = new HashMap<>();
        // The user object is turned into JSON with the application's shared Gson and passed
        // through sanitizeHtmlStringOrReturn before the page gets it under the userInfo key.
        localStorageProperties.put("userInfo", Utils.sanitizeHtmlStringOrReturn(gson.toJson(user)));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("user", Utils.getToken(this));
        // The listener is set before loading so the callbacks of the very first load already reach
        // this activity.
        binding.contentWebView.setInteractionListener(this);
        binding.contentWebView.loadWebPage(Utils.sanitizeUrl(url), headers, localStorageProperties);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow reuses onBackPressed, so it also walks page history before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (binding != null) {
            binding.setIsLoading(false);
        }
    }

    @Override
    public void onLocalStorageDataFetched(String data) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Clearing the flag on error as well as on finish keeps a failed load from leaving the
        // loading state shown.
        if (binding != null) {
            binding.setIsLoading(false);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (binding != null) {
            binding.setIsLoading(true);
        }
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
    }

    public boolean canWebViewGoBack() {
        // Each link is null-checked so a back press before the layout is bound falls through to
        // the default handling instead of throwing.
        return binding != null && binding.contentWebView != null && binding.contentWebView.canGoBack();
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }
}
