/*
 * Shows a web page inside an AlertDialog, with optional positive and negative buttons. The page is
 * loaded with the user's token as a cookie and the user's JSON in local storage, and the web
 * view's page callbacks toggle the binding's loading indicator. When built with needsAcceptance,
 * the positive button sends an acceptance request through TermsAndConditionsApiService, and the
 * outcome is reported to the host activity through OnWebServiceCalled. A constructor must run
 * before showDialog, and showDialog must run before any button or response handler, because those
 * handlers use the dialog and binding it creates.
 */
package com.privatra.collpoll.termsandcondition;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.databinding.CollpollWebviewDialogBinding;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CollPollWebVewDialog implements CollPollWebView.OnWebViewInteractionListener, ResponseListener {

    private Activity activity;
    private User user;
    private Gson gson;
    private CollpollWebviewDialogBinding binding;
    /**
     * Null until showDialog creates it; each showDialog call replaces it.
     */
    private AlertDialog dialog;
    /**
     * Set only by the acceptance constructor when needsAcceptance is true; the response handlers
     * call it only under that same flag.
     */
    private OnWebServiceCalled serviceCallback;

    /**
     * These acceptance settings are set only by the second constructor. With the first constructor
     * the url stays null, so the positive button just closes the dialog.
     */
    private String acceptanceUrl;
    private int acceptanceType;
    private String acceptancePath;
    private Map<String, String> acceptanceParams;
    private boolean needsAcceptance;

    /**
     * Constructor.
     */
    public CollPollWebVewDialog(Activity activity) {
        this.activity = activity;
        // The user and gson are read once here and used by showDialog to build the page's userInfo
        // entry.
        this.user = Utils.getUserDetails(activity);
        this.gson = CollPollApplication.getInstance().getGson();
    }

    /**
     * Button action listeners.
     */
    private void onNegativeButtonClicked(View view) {
        dialog.dismiss();
    }

    private void onPositiveButtonClicked(View view) {
        // With no acceptance url there is nothing to send, so the positive button acts like a
        // plain OK.
        if (acceptanceUrl == null || acceptanceUrl.isEmpty()) {
            dialog.dismiss();
            return;
        }

        if (needsAcceptance) {
            // The loading indicator stays on until one of the response handlers clears it.
            binding.setIsLoading(true);
            // The "actionCallTag" tag is what the three response handlers match to recognise this
            // request's reply.
            TermsAndConditionsApiService
                    .markAcceptance("actionCallTag", acceptanceType, acceptanceUrl, acceptanceParams,
                            acceptancePath, this, activity);
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // On failure the dialog stays open and the loading state is cleared, so the user can press
        // the positive button again.
        if (tag.equals("actionCallTag")) {
            if (needsAcceptance) {
                serviceCallback.statusFailure();
                if (binding != null) {
                    binding.setIsLoading(false);
                }
            }
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (tag.equals("actionCallTag")) {
            if (needsAcceptance) {
                serviceCallback.statusFailure();
                if (binding != null) {
                    binding.setIsLoading(false);
                }
            }
        }
    }


    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // The binding guard keeps page callbacks from touching views before showDialog has
        // inflated them.
        if (binding != null) {
            binding.setIsLoading(false);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        if (binding != null) {
            binding.setIsLoading(true);

        }
    }

    @Override
    public void onLocalStorageDataFetched(String data) {

    }


    @Override
    public void onReceivedError(WebView view, int i, String s, String s1) {
        if (binding != null) {
            binding.setIsLoading(false);
        }
    }

    @Override
    public void shouldOverrideUrlLoading(WebView webView, String url) {

    }

    @Override
    public void onSuccessResponse(String result, String tag) {
        if (tag.equals("actionCallTag")) {
            if (needsAcceptance) {
                // The host is told of success before the dialog closes, and it receives the raw
                // response text.
                serviceCallback.statusSuccess(result);
                if (binding != null) {
                    binding.setIsLoading(false);

                }
            }
        }
        // Any success reply closes the dialog, whatever its tag.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds and shows a new dialog on each call. actionsRequired decides whether any buttons are
     * wired, and isNegativeActionRequired decides whether the second button gets text and a click
     * handler. A null or empty button label falls back to the OK or Cancel string.
     */
    public void showDialog(String title, String url, boolean actionsRequired,
            boolean isNegativeActionRequired,
            @Nullable String positiveButtonContent, @Nullable String negativeButtonContent) {

        if (positiveButtonContent == null || positiveButtonContent.isEmpty()) {
            positiveButtonContent = activity.getString(R.string.action_ok);
        }

        if (negativeButtonContent == null || negativeButtonContent.isEmpty()) {
            negativeButtonContent = activity.getString(R.string.action_cancel);
        }

        // A fresh dialog and binding replace any earlier ones, so the handlers always act on the
        // most recent dialog.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(Utils.sanitizeHtmlStringOrReturn(title));
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.collpoll_webview_dialog,
                null, false);
        // When actionsRequired is false, no click listeners are attached, and the dialog can only
        // be closed by the system.
        binding.setIsActionsRequired(actionsRequired);

        // Tints the indeterminate progress spinner with the app's primary colour.
        binding.loadingProgressBar.getIndeterminateDrawable()
                .setColorFilter(activity.getResources().getColor(R.color.primary_color), PorterDuff.Mode.SRC_IN);

        if (actionsRequired) {

            binding.setIsNegativeAction(isNegativeActionRequired);
            binding.setPositiveContent(positiveButtonContent);

            // Without a negative action, the negative button gets neither text nor a click
            // listener.
            if (isNegativeActionRequired) {
                binding.setNegativeContent(negativeButtonContent);
                binding.negativeButton.setOnClickListener(view -> onNegativeButtonClicked(view));
            }

            binding.positiveButton.setOnClickListener(view -> onPositiveButtonClicked(view));
        }

        HashMap<String, String> localStorageData = new HashMap<>();
        // The page reads the user as sanitized JSON under the local storage key "userInfo", and
        // the token is sent as the "user" cookie.
        localStorageData.put("userInfo", Utils.sanitizeHtmlStringOrReturn(gson.toJson(user)));

        HashMap<String, String> cookieData = new HashMap<>();
        cookieData.put("user", Utils.getToken(activity));

        // The listener is attached before loading starts, so the first onPageStarted call already
        // turns the loading state on.
        binding.contentWebView.setInteractionListener(this);
        binding.contentWebView.loadWebPage(Utils.sanitizeUrl(url), cookieData, localStorageData);

        dialog.setView(binding.getRoot());

        dialog.show();
    }

    /**
     * Acceptance variant of the constructor. The url, method type, path and params are kept for
     * the positive button, and when needsAcceptance is true the activity becomes the result
     * callback.
     */
    public CollPollWebVewDialog(Activity activity, boolean needsAcceptance, String acceptanceUrl,
            int acceptanceType, String acceptancePath,
            Map<String, String> acceptanceParams) {
        this.activity = activity;
        this.user = Utils.getUserDetails(activity);
        this.gson = CollPollApplication.getInstance().getGson();
        this.acceptanceUrl = acceptanceUrl;
        this.acceptanceType = acceptanceType;
        this.acceptancePath = acceptancePath;
        this.acceptanceParams = acceptanceParams;
        this.needsAcceptance = needsAcceptance;
        if (needsAcceptance) {
            // The activity must implement OnWebServiceCalled whenever needsAcceptance is true, or
            // this cast throws ClassCastException.
            serviceCallback = ((OnWebServiceCalled) activity);
        }
    }

    /**
     * Implemented by the host activity to hear whether the acceptance request succeeded (with the
     * response text) or failed.
     */
    public interface OnWebServiceCalled {
        void statusSuccess(String result);

        void statusFailure();
    }
}
