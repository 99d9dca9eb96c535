/*
 * Builds the settings-related REST calls as static methods. Each forms a URL under the
 * application's root URL and hands it, with method, headers and body, to
 * RequestHelper.performRequest at immediate priority. Results come back through the given
 * ResponseListener, tagged with the caller's tag so one listener can tell several calls apart.
 */
package com.privatra.collpoll.settings;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.auth.forgotpassword.dto.PasswordChange;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsApiService {

    /**
     * Formats ukid with Locale.US so the query holds ASCII digits in any device locale;
     * SettingsActivity passes -1 when it has no user, which gives ukid=-1.
     */
    public static void getUnverifiedEmail(String tag, Integer ukid, ResponseListener responseListener, Context context) {
        RequestHelper.performRequest(Request.Method.GET,
                String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/getUnverifiedEmail?ukid=%d", ukid),
                null,
                null,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                responseListener,
                tag,
                context);
    }

    public static void invalidateEmail(String tag, Integer ukid, String email, ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/service/users/invalidateEmail?ukid=%d&email=%s", ukid, Uri.encode(email));

        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");

        RequestHelper.performRequest(Request.Method.PUT,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.IMMEDIATE,
                null,
                responseListener,
                tag,
                context);
    }


    /**
     * Posts the caller-built userEntry string to the verifyPassword endpoint, with the token in an
     * Auth-Token header and an "application/json" content type.
     */
    public static void checkAuthorization(String tag, String authToken, String userEntry, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/verifyPassword";

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.POST,
                url,
                "application/json",
                headers,
                null,
                userEntry,
                Request.Priority.IMMEDIATE,
                null,
                responseListener,
                tag,
                context);
    }

    public static void changePassword(String tag, PasswordChange passwordChangeDTO, ResponseListener responseListener, Context context) {
        // Serializes the DTO with a default Gson rather than the application's shared instance and
        // sends the JSON as the PUT body.
        Gson gson = new Gson();
        String params = gson.toJson(passwordChangeDTO);

        RequestHelper.performRequest(Request.Method.PUT,
                CollPollApplication.getInstance().getRootUrl() + "/rest/service/password",
                null,
                null,
                null,
                params,
                Request.Priority.IMMEDIATE,
                null,
                responseListener,
                tag,
                context);
    }
}
