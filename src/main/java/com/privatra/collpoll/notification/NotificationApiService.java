/*
 * Builds and sends the app's notification HTTP calls. Each static method forms a URL from the
 * application's root URL, sets an auth-token header and, for writes, a JSON body, then passes
 * everything to RequestHelper.performRequest. Results come back through the caller's
 * ResponseListener, keyed by the requester tag. No state is kept between calls; the methods share
 * only the root URL and the Gson instance read from CollPollApplication. Reads use GET,
 * read-marking and status updates use PUT at IMMEDIATE priority, and token registration uses POST.
 */
package com.privatra.collpoll.notification;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.notification.dto.FeeReminderStatus;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationApiService {

    public static void getFeeReminderDetails(String requesterTag,
                                             String authToken,
                                             Integer notificationLogId,
                                             ResponseListener responseListener,
                                             Context context) {

        // Locale.US makes %d print plain ASCII digits whatever the device locale, so id 42 yields
        // ".../notificationLogs/42".
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/notification/v1/notificationLogs/%d", notificationLogId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");

        RequestHelper.performRequest(
                Request.Method.GET,
                url,
                null,
                headers,
                null,
                null,
                Request.Priority.NORMAL,
                null,
                responseListener,
                requesterTag,
                context
        );
    }

    public static void getNotifications(String requesterTag, String authToken, String timestamp, ResponseListener responseListener,
                                        Context context) {

        String url;
        // timestamp must not be null, since equals is called on it. An empty string fetches
        // without a filter. Otherwise the value goes into "after=" and only spaces are escaped, so
        // "a b" becomes "a%20b"; every other character passes through unchanged.
        if (!timestamp.equals("")) {
            url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/notifications?after=%s", timestamp)
                    .replace(" ", "%20");
        } else {
            // The trailing "?" leaves an empty query string rather than dropping the separator.
            url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/notifications?";
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        // Unlike the other calls here, no priority is passed, only null.
        RequestHelper.performRequest(Request.Method.GET,
                url,
                null, headers, null, null, null, null, responseListener, requesterTag, context);
    }

    public static void getSubscriptionTopics(String requesterTag, String authToken, Integer userId, ResponseListener responseListener, Context context) {
        // Formatted with Locale.US for the same reason as the fee reminder URL, so user 7 gives
        // ".../users/7/topics".
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/topics", userId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.GET,
                url,
                null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requesterTag, context);

    }

    /**
     * Get unread notification count api
     *
     * @param requesterTag     Request tag
     * @param authToken        Auth token
     * @param responseListener Response listener instance for response callbacks
     */
    public static void getUnreadNotificationCount(String requesterTag, String authToken, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/unreadNotificationCount";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        // LOW is the lowest priority used in this class, so Volley's queue may serve this request
        // after higher-priority ones.
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.LOW, null,
                responseListener, requesterTag, context);
    }

    /**
     * JSONException is declared here and left to the caller, whereas the token registration
     * methods catch it themselves.
     */
    public static void markNotificationsRead(String requesterTag, String authToken, List<Integer> notificationObjectIds,
                                             final ResponseListener responseListener,
                                             final Context context) throws JSONException {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/readNotificationObjects";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        JSONArray jsonArray = new JSONArray();
        // The (int) cast unboxes each id, so a null element throws NullPointerException before any
        // request is made. An empty list sends an empty array. Ids [3, 7] produce
        // {"notificationObjectIds":[3,7]}.
        for (Integer objectId : notificationObjectIds) {
            jsonArray.put((int) objectId);
        }

        JSONObject jsonRequestPayload = new JSONObject();
        jsonRequestPayload.put("notificationObjectIds", jsonArray);

        // The body travels as a string built from the JSONObject, and IMMEDIATE puts it ahead of
        // queued requests of lower priority.
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, jsonRequestPayload.toString(),
                Request.Priority.IMMEDIATE, null, responseListener, requesterTag, context);
    }

    /**
     * Registers the gcm token obtained from Google
     *
     * @param requesterTag     Request identifier tag
     * @param authToken        User Authentication Token
     * @param token            GCM Token
     * @param responseListener Response listener to perform callbacks for various states
     */
    public static void registerGcmToken(String requesterTag, String authToken, String token, String platform,
                                        ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/gcmTokens";
        JSONObject jsonRequestPayload;
        try {
            jsonRequestPayload = new JSONObject();
            jsonRequestPayload.put("gcmToken", token);
            // "platform" is always the literal "android"; the platform parameter is stored under
            // "os" instead.
            jsonRequestPayload.put("platform", "android");
            jsonRequestPayload.put("os", platform);

            Map<String, String> headers = new HashMap<>();
            headers.put("accept", "application/json");
            // Header names are lowercase here. HTTP treats header names case-insensitively, so
            // this matches the "Auth-Token" used elsewhere.
            headers.put("auth-token", authToken);

            RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, jsonRequestPayload.toString(),
                    Request.Priority.NORMAL, null, responseListener, requesterTag, context);

        } catch (JSONException e) {
            // If building the body fails, performRequest is never reached, so no request is sent
            // and the listener gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body and headers as registerGcmToken; only the endpoint path differs.
     */
    public static void registerGcmTokenV2(String requesterTag, String authToken, String token, String platform,
                                          ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/api/notification/gcmToken";
        JSONObject jsonRequestPayload;
        try {
            jsonRequestPayload = new JSONObject();
            jsonRequestPayload.put("gcmToken", token);
            jsonRequestPayload.put("platform", "android");
            jsonRequestPayload.put("os", platform);

            Map<String, String> headers = new HashMap<>();
            headers.put("accept", "application/json");
            headers.put("auth-token", authToken);

            RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, jsonRequestPayload.toString(),
                    Request.Priority.NORMAL, null, responseListener, requesterTag, context);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void updateFeeReminderStatus(String requesterTag,
                                               String authToken,
                                               FeeReminderStatus feeReminderDto,
                                               ResponseListener responseListener,
                                               Context context) {

        // Uses the application's shared Gson, so the body follows that instance's configuration
        // and the fields of FeeReminderStatus.
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/notification/v1/status";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        // This is the only write whose body comes from Gson rather than a hand-built JSONObject,
        // so no checked JSONException can arise.
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null, gson.toJson(feeReminderDto),
                Request.Priority.IMMEDIATE, null, responseListener, requesterTag, context);
    }
}
