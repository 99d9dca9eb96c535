/*
 * Signs a user in with Azure AD inside a web view and hands the result back to the screen that
 * started it. onCreate loads the college's Azure login route with an "authHeaders" header, and
 * each finished page is checked against a feed-route pattern. A match asks the web view for the
 * "loginResponse" local-storage value. That value comes back through onLocalStorageDataFetched,
 * where it is unquoted, unescaped and parsed. A parsed response is returned as JSON together with
 * the college detail; otherwise a toast is shown and the screen closes.
 */
package com.privatra.collpoll.auth.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.common.dto.LoginResponse;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AzureLoginActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {

    /**
     * Stays null until onLocalStorageDataFetched parses a value from the page's local storage.
     */
    private LoginResponse loginResponse;
    private Gson gson;
    private CollegeDetail collegeDetail;
    @BindView(R.id.azureADWebView)
    CollPollWebView webView;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azure_login);
        ButterKnife.bind(this);
        gson = CollPollApplication.getInstance().getGson();
        collegeDetail = null;
        if (getIntent() != null) {
            collegeDetail = getIntent().getParcelableExtra("collegeDetail");
        }
        // With no "collegeDetail" extra or no url in it, nothing is loaded and the web view stays
        // empty.
        if (collegeDetail != null && collegeDetail.getUrl() != null) {
            String url = String.format("%s/%s", collegeDetail.getUrl(), "#/login/azuread/true");
            JSONObject authHeaders = new JSONObject();
            try {
                authHeaders.put("device_type", "APP");
                authHeaders.put("platform", "ANDROID");
                authHeaders.put("device_id", Build.SERIAL);
                // org.json drops a key put with a null value, so "browser" and "os" do not appear
                // in the serialized header.
                authHeaders.put("browser", null);
                authHeaders.put("os", null);
                authHeaders.put("ip", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String, String> headers = new HashMap<>();
            // The whole JSON object travels as one header value named "authHeaders"; no query
            // parameters are added.
            headers.put("authHeaders", authHeaders.toString());
            HashMap<String, String> params = new HashMap<>();

            // The listener is attached before loading, so the first page's callbacks reach this
            // activity.
            webView.setInteractionListener(this);
            webView.loadWebPage(url, params, headers);
        }
    }

    private void returnLoginResult() {
        // getCallingActivity is non-null only when this screen was started for a result; otherwise
        // it closes without setting one.
        if (getCallingActivity() != null) {
            Intent intent = new Intent(AzureLoginActivity.this, getCallingActivity().getClass());
            intent.putExtra("loginResponse", gson.toJson(loginResponse));
            intent.putExtra("collegeDetail", collegeDetail);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Only shows an alert; the page is not reloaded when the connection returns.
        AlertUtil.getAlertDialog(AzureLoginActivity.this, null,
                getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    private boolean isFeedUrl(String url) {
        String regex = "^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*\\.[a-z]{2,5}/#/feed";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);
        return m.find();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadingProgressBar.setVisibility(View.GONE);
        if (isFeedUrl(url)) {
            // The value is read asynchronously and arrives in onLocalStorageDataFetched.
            webView.getStringFromLocalStorage("loginResponse");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only hides the spinner; no error is shown to the user.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLocalStorageDataFetched(String loginResponseStr) {
        // The stored value comes back as a quoted, escaped JSON string. One leading and one
        // trailing quote are removed, then Java escapes are undone:
        // "\"{\\\"token\\\":\\\"a\\\"}\"" becomes {"token":"a"}.
        if (loginResponseStr != null && !loginResponseStr.isEmpty()) {
                if (loginResponseStr.startsWith("\""))
                    loginResponseStr = loginResponseStr.substring(1);
                if (loginResponseStr.endsWith("\""))
                    loginResponseStr = loginResponseStr.substring(0, loginResponseStr.length() - 1);
                String loginResponseString = StringEscapeUtils.unescapeJava(loginResponseStr);
                loginResponse = this.gson.fromJson(loginResponseString, LoginResponse.class);
        }
        // A missing or empty value leaves loginResponse null, and the screen closes with the
        // unsupported-version toast.
        if (loginResponse != null) {
            returnLoginResult();
        } else {
            Toast.makeText(AzureLoginActivity.this, "This Android version is not supported!", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }
}
