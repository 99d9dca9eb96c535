/*
 * Static helpers that send the app's service-request REST calls. Each one builds a URI under the
 * application's root URL, puts the caller's token in an Auth-Token header, adds a JSON body if the
 * call needs one, and passes everything to RequestHelper.performRequest with the request tag and
 * listener. Results arrive later through the ResponseListener, and no state is kept between calls.
 * Ids are formatted with Locale.US so that %d always writes ASCII digits, and a null id is written
 * into the path as the text "null".
 */
package com.privatra.collpoll.servicerequest;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestBody;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequestApiService {
    /**
     * Sends a GET for the members of a template; for example, templateId 12 gives
     * .../rest/serviceRequests/departments/templates/12/members.
     */
    public static void getAllMembers(final String requestTag, String authToken, Integer templateId, ResponseListener responseListener, Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/departments/templates/%d/members", templateId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Despite the parameter's name, the value fills the department segment: 5 gives
     * .../rest/serviceRequests/departments/5. This call is queued with IMMEDIATE priority.
     */
    public static void getTemplateFromDepartmentId(final String requestTag, String authToken, Integer templateId, ResponseListener responseListener, Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/departments/%d", templateId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.IMMEDIATE, null, responseListener, requestTag, context);
    }

    /**
     * requesterId takes precedence over assignedToId when both are given. When both are null, no
     * URI is built, nothing is sent, and the listener is never called.
     */
    public static void getAllServiceRequests(final String requestTag, String authToken, Integer requesterId, Integer assignedToId, ResponseListener responseListener,
                                             Context context) {
        String uri = null;
        if(requesterId != null)
            //Get all service requests which are requested by the entity with ukid = requester
            uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests?requesterId=%d", requesterId);
        else if(assignedToId != null)
            //Get all service requests which are assigned to the entity with ukid = assignedToId
            uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests?assigneeId=%d", assignedToId);

        // The guard is needed because uri stays null when neither filter id was given.
        if(uri != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Auth-Token", authToken);
            RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.IMMEDIATE, null, responseListener, requestTag, context);
        }

    }

    /**
     * Sends a GET for a single service request by its id, at NORMAL priority.
     */
    public static void getServiceRequest(final String requestTag, String authToken, Integer requestId, ResponseListener responseListener,
                                             Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/%d", requestId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requestTag, context);

    }

    /**
     * The body is the Gson JSON of the given ServiceRequestBody, sent as a POST with IMMEDIATE
     * priority.
     */
    public static void postServiceRequest(final String requestTag, String authToken, ServiceRequestBody request, ResponseListener responseListener,
                                          Context context) {
        String uri = CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests";
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.POST, uri, null, headers, null, gson.toJson(request), Request.Priority.IMMEDIATE, null, responseListener, requestTag, context);
    }

    /**
     * Sends a PUT to the request's URI carrying only the new status.
     */
    public static void setServiceRequestStatus(final String requestTag, String authToken, Integer requestId, String status, ResponseListener responseListener,
                                               Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/%d", requestId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            // On Android, putting null removes the key, so the body becomes just {"status":...},
            // or {} if status is also null.
            jsonObject.put("assignedTo", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.performRequest(Request.Method.PUT, uri, null, headers, null, jsonObject.toString(), Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Sends a GET for the comments on one service request.
     */
    public static void getComments(final String requestTag, String authToken, Integer requestId, ResponseListener responseListener,
                                               Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/%d/comments", requestId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Sends a POST with the comment text, picture URL and media id; any of them passed as null is
     * left out of the body.
     */
    public static void postComment(final String requestTag, String authToken, Integer requestId, String comment, String url, String mediaId, ResponseListener responseListener,
                                   Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/%d/comments", requestId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment", comment);
            jsonObject.put("commentedPicture", url);
            jsonObject.put("commentedMediaId", mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.performRequest(Request.Method.POST, uri, null, headers, null, jsonObject.toString(), Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * The role is looked up by ukid in the query string, for example ?ukid=301.
     */
    public static void getUserRole(final String requestTag, String authToken, Integer ukid, ResponseListener responseListener,
                                   Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/roles/role?ukid=%d", ukid);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Uses the same PUT endpoint as setServiceRequestStatus, but sends only the assignee.
     */
    public static void assignMemberToServiceRequest(final String requestTag, String authToken, Integer requestId, Integer ukid, ResponseListener responseListener,
                                                    Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/%d", requestId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        JSONObject jsonObject = new JSONObject();
        try {
            // The null status drops the key, and the ukid is sent as a string: ukid 301 gives
            // {"assignedTo":"301"}. A null ukid throws at toString before any request is made.
            jsonObject.put("status", null);
            jsonObject.put("assignedTo", ukid.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.performRequest(Request.Method.PUT, uri, null, headers, null, jsonObject.toString(), Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * This path sits under /rest/service/users rather than /rest/serviceRequests.
     */
    public static void getUserHostelData(final String requestTag, String authToken, Integer userId, ResponseListener responseListener,
                                         Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/hostelData", userId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(Request.Method.GET, uri, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Sends a PUT with no body but an explicit JSON Content-Type header. Both ids go into the
     * path: 9 and 3 give .../rest/serviceRequests/9/feedbacks/3.
     */
    public static void updateServiceRequestFeedback(final String requestTag, String authToken, Integer requestId, Integer feedbackId, ResponseListener responseListener,
                                                    Context context) {
        String uri = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/serviceRequests/%d/feedbacks/%d", requestId, feedbackId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.PUT, uri, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }
}
