/*
 * Re-checks the saved login session in the background and refreshes or ends it depending on the
 * server's reply. doInBackground reads the saved server url and sends one of two auth-details
 * requests through LoginApiService, with this object as the listener. The reply comes back through
 * the ResponseListener callbacks. A reply with a non-empty token and no "DEACTIVATED" message
 * rewrites the cached user, the application's user and several preference keys. An empty token, a
 * deactivated user, a missing "res" or an HTTP error is logged and ends in a session-expired
 * broadcast. A JSON parse failure or having no network is only logged.
 */
package com.privatra.collpoll.auth.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.LoginResponse;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticateUserAsyncTask extends AsyncTask<Void, Void, Void> implements ResponseListener {

    private Gson gson;
    /**
     * Held weakly so the task does not keep the activity alive; every later activityRef.get() may
     * return null once the activity is gone.
     */
    private final WeakReference<Activity> activityRef;
    private SharedPreferences preferences;
    /**
     * Read once when the task is built and used only to tag log entries with the ukid and college
     * name; every log call checks it for null first.
     */
    private User user;

    public AuthenticateUserAsyncTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
        gson = CollPollApplication.getInstance().getGson();
        preferences = activity.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        user = Utils.getUserDetails(activityRef.get());
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // An empty default means no url has been saved yet.
        String url = preferences.getString("url", "");
        String subDomain = Utils.getDomainName(url);
        // Locale.ROOT keeps the match independent of the device language, so "DigiiCampus" still
        // matches "digiicampus" on a Turkish-locale phone.
        if (subDomain.toLowerCase(Locale.ROOT).contains("digiicampus")) {
            LoginApiService.getAuthenticationDetails("getAuthenticationDetailsRequestTag",
                    Utils.getToken(activityRef.get()), this, activityRef.get());
        } else {
            // The V2 request also sends the subdomain, which the first request does not take.
            LoginApiService.getAuthenticationDetailsV2("getAuthenticationDetailsRequestTag",
                    Utils.getToken(activityRef.get()), subDomain, this, activityRef.get());
        }
        // The result is never returned here; it arrives later through onSuccessResponse,
        // onErrorResponse or onNoNetworkConnection on this listener.
        return null;
    }

    @Override
    public void onSuccessResponse(String response, String requestType) {
        handleAuthResponse(response);
    }

    private void handleAuthResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // isNull is true both when "res" is missing and when it holds JSON null, and both end
            // the session.
            if (!jsonObject.isNull("res")) {
                LoginResponse loginResponse = gson.fromJson(jsonObject.getJSONObject("res").toString(), LoginResponse.class);
                // A null token and an empty token are treated the same way: the session is ended.
                if (loginResponse.getToken() == null || loginResponse.getToken().isEmpty()) {
                    RegisterLog.Companion.registerWarningLog("AuthenticateUserAsyncTask", AnalyticsTypes.LOGIN_AUTH_DETAILS_FAILURE, "Token is empty",
                            user != null ? user.getUkid().toString() : null, user != null ? user.getCollegeName() : null);
                    sendSessionExpiredBroadcast();
                } else {
                    // The literal goes first, so a null message simply fails the check and the
                    // login continues.
                    if ("DEACTIVATED".equalsIgnoreCase(loginResponse.getMessage())) {
                        RegisterLog.Companion.registerWarningLog("AuthenticateUserAsyncTask", AnalyticsTypes.LOGIN_AUTH_DETAILS_FAILURE, "Deactivated user",
                                user != null ? user.getUkid().toString() : null, user != null ? user.getCollegeName() : null);
                        sendSessionExpiredBroadcast();
                        return;
                    }
                    // The user is stored in the cache and on the application before the
                    // preferences, so both hold the new user even if a later step throws.
                    Utils.commitUserDetailsToCache(activityRef.get(), gson.toJson(loginResponse.getUser(), User.class));
                    CollPollApplication.getInstance().setUser(loginResponse.getUser());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("lastLoginDateTime", Constants.CURRENT_TIME_DATE_FORMATTER.print(new DateTime()));
                    editor.putString("token", loginResponse.getToken());
                    editor.putBoolean("hasAcceptedTerms", loginResponse.isHasAcceptedTerms());
                    editor.putBoolean("emailVerified", loginResponse.getUser().isEmailVerified());
                    // Optional fields are written only when present, so a missing value keeps
                    // whatever was stored before.
                    if (loginResponse.getUserVerificationStatus() != null) {
                        editor.putString("userVerificationStatus", loginResponse.getUserVerificationStatus());
                    }
                    if (loginResponse.getFeatureFlags() != null) {
                        editor.putString("userFeatures", gson.toJson(loginResponse.getFeatureFlags()));
                    }
                    // apply() writes in the background; the values are visible to readers of these
                    // preferences at once, but reach disk later.
                    editor.apply();
                }
            } else {
                RegisterLog.Companion.registerWarningLog("AuthenticateUserAsyncTask", AnalyticsTypes.LOGIN_AUTH_DETAILS_FAILURE, "Api success with empty res",
                        user != null ? user.getUkid().toString() : null, user != null ? user.getCollegeName() : null);
                sendSessionExpiredBroadcast();
            }
        } catch (JSONException e) {
            // log exception
            RegisterLog.Companion.registerWarningLog("AuthenticateUserAsyncTask", AnalyticsTypes.LOGIN_AUTH_DETAILS_FAILURE, e.getMessage(),
                    user != null ? user.getUkid().toString() : null, user != null ? user.getCollegeName() : null);
        }
    }

    /**
     * Sent through the application, so the screens still open get it after the activity is gone.
     */
    private void sendSessionExpiredBroadcast() {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.privatra.collpoll.SESSION_EXPIRED");
        CollPollApplication.getInstance().sendBroadcast(broadcastIntent);
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestType) {
        // Errors with no network response, such as a timeout, leave networkResponse null and are
        // logged with a status code of 0.
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        // When networkResponse is null, reading its data below throws, and the catch keeps this
        // default text as the logged message.
        String errorResponse = "Authentication details api failed";
        try {
            errorResponse = new String(error.networkResponse.data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The log records the status code and either the server's error body decoded as UTF-8 or
        // the default text.
        RegisterLog.Companion.registerErrorLog("AuthenticateUserAsyncTask", AnalyticsTypes.LOGIN_AUTH_DETAILS_FAILURE, statusCode, errorResponse,
                user != null ? user.getUkid().toString() : null, user != null ? user.getCollegeName() : "");

        // Clears the app-icon badge to zero before the session is ended.
        ShortcutBadger.applyCount(CollPollApplication.getInstance(), 0);
        sendSessionExpiredBroadcast();
    }

    @Override
    public void onNoNetworkConnection(String requestType) {
        // Only an info log is written; there is no broadcast, so the stored session stays in place
        // while offline.
        RegisterLog.Companion.registerInfoLog("AuthenticateUserAsyncTask", AnalyticsTypes.LOGIN_AUTH_DETAILS_FAILURE, "No internet",
                user != null ? user.getUkid().toString() : null, user != null ? user.getCollegeName() : null);
    }
}
