/*
 * Wraps a WebView that app screens drive through a listener: setInteractionListener stores the
 * listener and calls init, which turns on JavaScript and DOM storage and installs a page client
 * and a chrome client that pass page events on to that listener. loadWebPage and setMetaData set
 * cookies for a URL and merge key/value pairs into a map that is written into window.localStorage
 * at each page start and finish, while loadPostUrl sends form-encoded POST data instead. A file
 * chooser request from the page launches a picker activity and keeps the page's callback until the
 * host activity passes the chosen URIs back through onFileSelected. The listener has to be set
 * before any page loads, because the clients call it directly.
 */
package com.privatra.collpoll.components.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.quizzes.activities.QuizCreateActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.util.FilePickerActivity;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CollPollWebView extends WebView {
    /**
     * Callback from the page's latest file chooser request; held until onFileSelected answers it
     * and then cleared, so each request is answered at most once.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Accumulated localStorage entries; null until the first merge, then written into the page on
     * every page start and finish.
     */
    private HashMap<String, String> localStorageData;
    private OnWebViewInteractionListener interactionListener;
    /**
     * User captured at construction; each logging step is skipped when it is null.
     */
    private User user;
    private Context context;

    public CollPollWebView(Context context) {
        super(context);
        this.context = context;
        user = CollPollApplication.getInstance().getUser();
    }

    public CollPollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        user = CollPollApplication.getInstance().getUser();
    }

    public CollPollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        user = CollPollApplication.getInstance().getUser();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; when no app matches, a toast is
     * shown instead of letting the exception escape.
     */
    private void openInExternalApp(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(context, "Unable to find application to perform this action", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The result of evaluateJavascript arrives JSON-encoded, so a stored string comes back with
     * its quotes and a missing key comes back as the text null, which is non-empty and is still
     * forwarded to the listener.
     */
    private void handleLocalStorageData(String data) {
        if (data != null && !data.isEmpty()) {
            interactionListener.onLocalStorageDataFetched(data);
        }
    }

    public void getStringFromLocalStorage(String key) {
        // JSONObject.quote turns the key into a quoted, escaped string literal, so a key
        // containing a quote cannot end the script early; a null key becomes the text null through
        // String.valueOf.
        String query = "window.localStorage.getItem(" + JSONObject.quote(String.valueOf(key)) + ");";
        evaluateJavascript(query, this::handleLocalStorageData);
    }

    /**
     * Sets each entry as a name=value cookie for the URL. Any exception is caught and logged
     * rather than thrown, so a null cookie map ends up in the failure log and the caller still
     * goes on to load the page.
     */
    private void applyCookies(String url, HashMap<String, String> cookies) {
        try {
            // CookieSyncManager.getInstance throws unless createInstance has run first, so this
            // call must stay ahead of the startSync step below.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);

            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Example: the entry session=abc becomes the cookie string session=abc stored
                // against url.
                cookieManager.setCookie(url, String.format(Locale.getDefault(), "%s=%s", entry.getKey(), entry.getValue()));
            }

            CookieSyncManager.getInstance().startSync();

            if (user != null) {
                // Only cookie names are logged, values may hold session credentials
                String logLine = cookies.keySet().toString();
                RegisterLog.Companion.registerInfoLogV2("CollPollWebView", AnalyticsTypes.WEBVIEW_METADATA, logLine, "Cookies", user);
            }
        } catch (Exception exception) {
            if (user != null) {
                String errorMessage = exception.getLocalizedMessage();
                RegisterLog.Companion.registerInfoLogV2("CollPollWebView", AnalyticsTypes.WEBVIEW_FAILURE, errorMessage, "Cookie Exception", user);
            }
        }
    }

    /**
     * Adds the given entries to the stored map. Entries from earlier calls stay unless a later
     * call supplies the same key, so keys are replaced but never removed.
     */
    private void mergeLocalStorageData(HashMap<String, String> localStorage) {
        if (localStorageData == null) {
            localStorageData = new HashMap<>();
        }

        if (localStorage != null) {
            // appView defaults to true only when the caller does not supply it: {theme=dark}
            // stores appView=true and theme=dark, while {appView=false} skips the default and
            // keeps false, since putAll runs after the default.
            if (!localStorage.containsKey("appView")) {
                localStorageData.put("appView", String.valueOf(true));
            }

            localStorageData.putAll(localStorage);
        } else {
            localStorageData.put("appView", String.valueOf(true));
        }

        if (user != null) {
            String logLine = localStorageData.keySet().toString();
            RegisterLog.Companion.registerInfoLogV2("CollPollWebView", AnalyticsTypes.WEBVIEW_METADATA, logLine, "Local Storage", user);
        }
    }

    /**
     * Runs one setItem script per entry, with both key and value quoted as string literals; script
     * results are ignored.
     */
    private void injectLocalStorageData(HashMap<String, String> localStorage) {
        for (HashMap.Entry<String, String> entry : localStorage.entrySet()) {
            String query = "window.localStorage.setItem(" + JSONObject.quote(String.valueOf(entry.getKey())) + ","
                    + JSONObject.quote(String.valueOf(entry.getValue())) + ");";
            evaluateJavascript(query, null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Third-party cookies are enabled here as well as in applyCookies, so they apply even when
        // no cookies were ever set.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                interactionListener.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Entries are written again at the finish of each load as well as at its start, so
                // every page reached by navigation gets them.
                if (localStorageData != null && localStorageData.size() > 0) {
                    injectLocalStorageData(localStorageData);
                }

                interactionListener.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (localStorageData != null && localStorageData.size() > 0) {
                    injectLocalStorageData(localStorageData);
                }
                Log.d("URL", url);
                interactionListener.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.contains("s3.us-west-2.amazonaws.com")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else {
                        return false;
                    }
                } else if (url.startsWith("upi://pay?")) {
                    // Falls through to the final return true, so the WebView does not try to load
                    // the payment link.
                    openInExternalApp(url);
                } else {
                    interactionListener.shouldOverrideUrlLoading(view, url);
                    return false;
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                interactionListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        };

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is logged at error level under the tag Console, whatever the
                // message's own level.
                Log.e("Console", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserCallback = filePathCallback;

                if (context instanceof Activity) {
                    Intent mediaPicker = new Intent(context, FilePickerActivity.class);

                    // Only a quiz creation host gets overrideSizeChecks=true inside an argsBundle
                    // extra; other hosts get no extras.
                    if (context instanceof QuizCreateActivity) {
                        Bundle args = new Bundle();
                        args.putBoolean("overrideSizeChecks", true);
                        mediaPicker.putExtra("argsBundle", args);
                    }

                    ((Activity) context).startActivityForResult(mediaPicker, FilePickerActivity.FILE_PICKER_RESULT_CODE);
                    return true;
                }

                return false;
            }
        };

        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
    }

    /**
     * Builds a form-encoded body: keys as given, values URL-encoded in UTF-8, pairs joined with &
     * in the HashMap's iteration order. Example: {a=1 2, b=x&y} can give a=1+2&b=x%26y. A null or
     * empty map sends an empty body, and each value has to be non-null for URLEncoder.
     */
    public void loadPostUrl(String url, HashMap<String, String> data) {
        StringBuilder postDataBuilder = new StringBuilder();

        if (data != null && data.size() > 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                try {
                    // Only the first pair has no leading &.
                    String format = postDataBuilder.length() == 0 ? "%s=%s" : "&%s=%s";
                    String encodedValue = URLEncoder.encode(entry.getValue(), "UTF-8");
                    String stringToAppend = String.format(Locale.getDefault(), format, entry.getKey(), encodedValue);
                    postDataBuilder.append(stringToAppend);
                } catch (UnsupportedEncodingException exception) {
                    exception.printStackTrace();
                }
            }
        }

        // getBytes uses the platform default charset, which on Android is UTF-8; the encoded body
        // is plain ASCII anyway.
        postUrl(url, postDataBuilder.toString().getBytes());

        if (user != null) {
            // Only the keys are logged, never the posted values.
            String logLine = data != null ? data.keySet().toString() : "";
            RegisterLog.Companion.registerInfoLogV2("CollPollWebView", AnalyticsTypes.WEBVIEW_METADATA, logLine, "Post Data", user);
        }
    }

    /**
     * Cookies and storage entries are prepared before loadUrl, so the first request carries the
     * cookies and the first page start already has the entries to write.
     */
    public void loadWebPage(String url, HashMap<String, String> cookies, HashMap<String, String> localStorage) {
        applyCookies(url, cookies);
        mergeLocalStorageData(localStorage);
        loadUrl(url);
    }

    /**
     * Called by the host activity once the picker returns; clearing the callback afterwards makes
     * later calls no-ops until the page opens the chooser again.
     */
    public void onFileSelected(Uri[] fileList) {
        if (fileChooserCallback == null) {
            return;
        }

        fileChooserCallback.onReceiveValue(fileList);
        fileChooserCallback = null;
    }

    /**
     * Each call re-runs init and replaces both clients, so the latest listener receives all
     * events.
     */
    public void setInteractionListener(OnWebViewInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        init();
    }

    /**
     * Same preparation as loadWebPage without loading anything; the merged entries are written at
     * the next page start or finish.
     */
    public void setMetaData(String url, HashMap<String, String> cookies, HashMap<String, String> localStorage) {
        applyCookies(url, cookies);
        mergeLocalStorageData(localStorage);
    }

    /**
     * The shouldOverrideUrlLoading callback only informs the listener about URLs with non-web
     * schemes other than payment links; it has no return value and cannot change whether the URL
     * loads.
     */
    public interface OnWebViewInteractionListener {
        void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

        void onLocalStorageDataFetched(String data);

        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        void shouldOverrideUrlLoading(WebView view, String url);
    }
}
