/*
 * Holds stateless static wrappers for the direct-messaging REST endpoints. Each one appends a path
 * and any query values to the application's root URL and sends the caller's token as the
 * Auth-Token header. It then passes the HTTP method, URL, headers, optional body string, priority,
 * listener, request tag and context to RequestHelper.performRequest, leaving the remaining
 * arguments null. Results reach only the supplied ResponseListener. Since no method returns
 * anything, callers tell responses apart by listener and tag.
 */
package com.privatra.collpoll.directmessaging;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.directmessaging.dto.DirectMessageBody;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectMessagingApiService {

    /**
     * The body is sent exactly as the caller serialized it; this method does not inspect or
     * validate it.
     */
    public static void createConversation(String REQUEST_TAG, String AUTH_TOKEN, String requestBody, ResponseListener responseListener, Context context) {
        String apiURL = CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/individual";

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.POST, apiURL, null, headerParams, null, requestBody, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG, context);

    }

    public static void createEntityGroup(String REQUEST_TAG, String AUTH_TOKEN, String requestBody, ResponseListener responseListener, Context context) {
        String apiURL = CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/entity";

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        // Entity-group creation is queued at IMMEDIATE priority, unlike the other POSTs here,
        // which use NORMAL.
        RequestHelper.performRequest(Request.Method.POST, apiURL, null, headerParams, null, requestBody, Request.Priority.IMMEDIATE, null, responseListener, REQUEST_TAG, context);

    }

    public static void getGroupDetails(String REQUEST_TAG, String AUTH_TOKEN, Integer groupId, ResponseListener responseListener, Context context) {
        // The root URL becomes part of the format pattern, so it must contain no '%'. For example,
        // groupId 42 yields ".../groups/42/details".
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/%d/details", groupId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void createGroup(String REQUEST_TAG, String AUTH_TOKEN, String requestBody, ResponseListener responseListener, Context context) {
        String apiURL = CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups";

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.POST, apiURL, null, headerParams, null, requestBody, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG, context);

    }

    public static void sentMessage(String REQUEST_TAG, String AUTH_TOKEN, DirectMessageBody directMessageBody, ResponseListener responseListener, Context context) {
        // The body is serialized with the application-wide Gson instance, so JSON field names
        // follow that instance's configuration.
        Gson gson = CollPollApplication.getInstance().getGson();

        String apiURL = CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/messages";

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        String jsonStr = gson.toJson(directMessageBody);

        RequestHelper.performRequest(Request.Method.POST, apiURL, null, headerParams, null, jsonStr, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void getUserResults(String REQUEST_TAG, String AUTH_TOKEN, String key, Integer pageNumber, ResponseListener responseListener, Context context) {
        // Page size is fixed at 20, and pageNumber is sent unchanged as start. For example, key
        // "ana" and pageNumber 2 give "search?key=ana&number=20&start=2".
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/search?key=%s&number=20&start=%d", Uri.encode(key), pageNumber);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void getUnreadMessageCount(String REQUEST_TAG, String AUTH_TOKEN, ResponseListener responseListener, Context context) {
        // Only the token identifies whose unread count is requested; there is no body or query.
        String apiURL = CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/messages/unReadMessagesCount";

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void getUserConversations(String REQUEST_TAG, String AUTH_TOKEN, int start, int number, ResponseListener responseListener, Context context) {
        // Both paging values are sent unchanged. For example, start 0 and number 15 give
        // "groups?start=0&number=15".
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups?start=%d&number=%d", start, number);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void getRecentMessagesFromGroup(String REQUEST_TAG, String AUTH_TOKEN, int groupId, String lastMessageTimeStamp, ResponseListener responseListener, Context context) {
        // The timestamp string is placed into the query exactly as given, so its format must match
        // what the server expects.
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/%d/messages?latestMessageTimestamp=%s", groupId, lastMessageTimeStamp);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void getMessagesFromGroup(String REQUEST_TAG, String AUTH_TOKEN, int groupId, int pageNumber, int number, ResponseListener responseListener, Context context) {
        // pageNumber goes into the start parameter unchanged, the same convention getUserResults
        // uses.
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/%d/messages?start=%d&number=%d", groupId, pageNumber, number);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void setMessagesAsSeen(String REQUEST_TAG, String AUTH_TOKEN, Integer groupId, Integer[] arrMessageIds, ResponseListener responseListener, Context context) {
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/%d/isSeen", groupId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        JSONObject jsonObject = new JSONObject();
        try {
            // For example, ids {5, 7} produce {"messageIds":[5,7]}. If put throws, the exception
            // is only printed, and the request still goes out with whatever the object holds.
            jsonObject.put("messageIds", new JSONArray(Arrays.asList(arrMessageIds)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestHelper.performRequest(Request.Method.PUT, apiURL, null, headerParams, null, jsonObject.toString(), Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void deleteGroup(String REQUEST_TAG, String AUTH_TOKEN, Integer groupId, ResponseListener responseListener, Context context) {
        // Deletion uses PUT with no body and an explicit JSON Content-Type header, not the DELETE
        // method used for members and messages below.
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/deleteGroup/%d", groupId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);
        headerParams.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.PUT, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void getEntityGroups(String REQUEST_TAG, String AUTH_TOKEN, String entity,
                                        Integer entityId, Integer start, Integer number,
                                        ResponseListener responseListener, Context context) {
        // The root URL is concatenated into the pattern before formatting. For example, entity
        // "course", entityId 3, start 0 and number 10 give
        // "entityGroups?entity=course&entityId=3&start=0&number=10".
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() +
                "/rest/directMessaging/entityGroups?entity=%s&entityId=%d&start=%d&number=%d",
                entity, entityId, start, number);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        RequestHelper.performRequest(Request.Method.GET, apiURL, null, headerParams, null, null, Request.Priority.IMMEDIATE, null, responseListener, REQUEST_TAG,context);

    }

    public static void updateGroupMembers(String REQUEST_TAG, String AUTH_TOKEN, List<Integer> members, Integer groupId, ResponseListener responseListener, Context context) {
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/%d/members", groupId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);

        JSONObject jsonObject = new JSONObject();
        try {
            // For example, members [3, 9] give {"members":[3,9]}. As in setMessagesAsSeen, a
            // JSONException is printed and the request is still sent.
            jsonObject.put("members", new JSONArray(members));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestHelper.performRequest(Request.Method.POST, apiURL, null, headerParams, null, jsonObject.toString(), Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void deleteMember(String REQUEST_TAG, String AUTH_TOKEN, Integer groupId, Integer memberToDelete, ResponseListener responseListener, Context context) {
        // Both ids go into a v2 path. For example, group 4 and member 11 give
        // "groups/4/v2/members/11", sent as DELETE with no body.
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/directMessaging/groups/%d/v2/members/%d", groupId, memberToDelete);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);
        headerParams.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, apiURL, null, headerParams, null, null, Request.Priority.NORMAL, null, responseListener, REQUEST_TAG,context);

    }

    public static void deleteMessage(String REQUEST_TAG, String AUTH_TOKEN, Integer groupId, Integer messageId,
                                      ResponseListener responseListener, Context context) {
        // This is built the same way as deleteMember. For example, group 4 and message 90 give
        // "groups/4/v2/message/90".
        String apiURL = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() +
                        "/rest/directMessaging/groups/%d/v2/message/%d", groupId, messageId);

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("Auth-Token", AUTH_TOKEN);
        headerParams.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, apiURL, null, headerParams, null, null,
                Request.Priority.NORMAL, null, responseListener, REQUEST_TAG, context);

    }


}
