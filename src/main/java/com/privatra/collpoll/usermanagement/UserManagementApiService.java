/*
 * Static helpers that build a REST request for user-management calls and hand it to RequestHelper,
 * which delivers the result to the given listener under the given tag. Most URLs are the
 * application's root URL plus a path where a "%d" placeholder is filled with a user's id by
 * String.format. Each call except the last sends the caller's token in an Auth-Token header, and
 * all run at IMMEDIATE priority.
 */
package com.privatra.collpoll.usermanagement;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class UserManagementApiService {

    /**
     * Sends a GET with no body; for id 42 the path ends in /rest/service/users/42/info.
     */
    public static void getUserInfo(String tag, Integer userUKID, String authToken,
                                   ResponseListener listener, Context context) {
        // The "%d" is concatenated in and then replaced by the id in the next line, giving one
        // formatted URL.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/".concat("%d") + "/info";
        String finalURL = String.format(Locale.US, url, userUKID);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.GET, finalURL, null,
                headers, null, null, Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }


    /**
     * Posts the given JSON as a string body with a JSON content type; jsonObject must not be null,
     * since toString is called on it directly.
     */
    public static void getUserProfile(String tag, JSONObject jsonObject, String authToken,
                                                 ResponseListener listener, Context context) {

        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/getProfile";

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, url, null,
                headers, null, jsonObject.toString(), Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }

    /**
     * Sends a PUT whose body is the whole user serialized by the application's shared Gson, and
     * takes the path id from the same user, so user must not be null.
     */
    public static void setSalutation(String tag, User user, String authToken,
                                     ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/".concat("%d") + "/salutation";
        String finalURL = String.format(Locale.US, url, user.getUkid());

        Gson gson = CollPollApplication.getInstance().getGson();

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.PUT, finalURL, null,
                headers, null, gson.toJson(user), Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }

    /**
     * Unlike the other paths this one uses the singular "user" segment; the body is the headline
     * text as given, sent without a content-type header.
     */
    public static void updateUserHeadline(String tag, Integer userUKID, String authToken, String headline,
                                          ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/user/".concat("%d") + "/headline";
        String finalURL = String.format(Locale.US, url, userUKID);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.PUT, finalURL, null,
                headers, null, headline, Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }

    /**
     * Sends a DELETE with no body for the profile picture of the given id, while still setting a
     * JSON content type.
     */
    public static void removeProfilePic(String tag, Integer userUKID, String authToken, ResponseListener
            listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/".concat("%d") + "/profilePic";
        String finalURL = String.format(Locale.US, url, userUKID);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, finalURL, null,
                headers, null, null, Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }

    /**
     * Names no user: the server can only tell whose link to resend from the token.
     */
    public static void resendEmailVerificationLink(String tag, String authToken, ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/users/resendEmailVerificationLink";

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, url, null,
                headers, null, null, Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }

    /**
     * Sends no headers at all; the body is the id in decimal, so id 7 gives "7" and a null id
     * gives the text "null".
     */
    public static void resendEmailVerificationLink(String tag, Integer userUKID, ResponseListener
            listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/registration/emailVerificationLink";

        RequestHelper.performRequest(Request.Method.POST, url, null,
                null, null, String.valueOf(userUKID), Request.Priority.IMMEDIATE,
                null, listener, tag, context);
    }
}
