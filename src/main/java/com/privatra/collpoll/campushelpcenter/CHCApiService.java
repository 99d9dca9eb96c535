package com.privatra.collpoll.campushelpcenter;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.dto.ActionFormBody;
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestBody;
import com.privatra.collpoll.campushelpcenter.dto.IvrRequestBody;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.campushelpcenter.viewmodel.RequestDetailViewModel;
import com.privatra.collpoll.campushelpcenter.viewmodel.ServiceListViewModel;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrappers for the campus help centre and related payment, user and IVR endpoints. Each
 * call builds a URL from the application root URL, sends the caller's token in an "Auth-Token"
 * header and hands the result to the given listener under the given tag.
 */
public class CHCApiService {

    /**
     * Post the Service details
     * @param requestBody
     * @param responseListener
     */
    @Deprecated
    public static void postServiceDetails(String tag, String userAuthToken, CHCRequestBody requestBody,
                                          ResponseListener responseListener, Context mContext) {
        // The application-wide Gson instance serialises the body, so its configured naming and
        // null handling apply.
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/requests";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to post request
        map.put("Auth-Token", userAuthToken);
        // The serialised CHCRequestBody is the raw body.
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, gson.toJson(requestBody), Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * This is the same POST as postServiceDetails, sent to the v2 endpoint.
     */
    public static void postServiceDetailsV2(String tag, String userAuthToken, CHCRequestBody requestBody,
                                          ResponseListener responseListener, Context mContext) {
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/requests/v2";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to post request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, gson.toJson(requestBody), Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Post the service details on behalf of other
     * @param tag
     * @param userAuthToken
     * @param requestBody
     * @param responseListener
     * @param mContext
     */
    public static void postServiceDetailsForOthers(String tag, String userAuthToken, CHCRequestBody requestBody,
                                          ResponseListener responseListener, Context mContext) {
        Gson gson = CollPollApplication.getInstance().getGson();
        // Requests made on behalf of another user go to a separate "others" endpoint, with the
        // same body type.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/requests/others";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to post request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, gson.toJson(requestBody), Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Get the Service desks from the server
     * @param responseListener
     */
    @Deprecated
    public static void getServiceDesks(String tag, String userAuthToken, ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/services";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Of the service-desk calls, only v3 is not deprecated.
     */
    @Deprecated
    public static void getServiceDesksV2(String tag, String userAuthToken, ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/services/v2";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    public static void getServiceDesksV3(String tag, String userAuthToken, ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/services/v3";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Fetch user role to show resolver tab
     * @param tag
     * @param userAuthToken
     * @param responseListener
     * @param mContext
     */
    public static void getUserRole(String tag, String userAuthToken, ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/roles";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Fetch requests
     * @param tag
     * @param userAuthToken
     * @param statusList - desired status list
     * @param responseListener
     * @param mContext
     */
    public static void getRequests(String tag, String userAuthToken, ArrayList<String> statusList,
                                   ResponseListener responseListener, Context mContext) {
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, buildRequestsUrl(statusList), null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    public static void getRequestsOthers(String tag, String userAuthToken, ArrayList<String> statusList,
                                   ResponseListener responseListener, Context mContext) {
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, buildRequestsOthersUrl(statusList), null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Fetch the request details using the request id
     * @param tag
     * @param requestId
     * @param userAuthToken
     * @param responseListener
     * @param mContext
     */
    @Deprecated
    public static void getRequestDetails(String tag, Integer requestId, String userAuthToken,
                                         ResponseListener responseListener, Context mContext) {
        // The default-locale String.format fills %d with requestId. A null requestId is formatted
        // as "null".
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d", requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    @Deprecated
    public static void getRequestDetailsV2(String tag, Integer requestId, String userAuthToken,
                                         ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/v2", requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    public static void getRequestDetailsV3(String tag, Integer requestId, String userAuthToken,
                                         ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/v3", requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    @Deprecated
    public static void getResolverRequests(String tag, String userAuthToken, String resolverStatus,
                                           Integer pageNumber, String searchQuery, int serviceId, int slotId,
                                           ResponseListener responseListener, Context mContext) {
        // The page size is fixed at 10, and pageNumber is passed straight through as the start
        // value.
        String url = CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/resolverRequests?number=10&resolverStatus=%s&start=%d";
        if (searchQuery != null && !searchQuery.isEmpty()) {
            url = url + "&creatorName=" + Uri.encode(searchQuery).replace("%", "%%");
        }
        // Here -1 means "no filter". A slotId is sent only together with a serviceId. If only
        // slotId is set, neither parameter is added.
        if (serviceId != -1 || slotId != -1) {
            if (serviceId != -1 && slotId != -1) {
                url = url + "&serviceId=" + serviceId + "&slotId=" + slotId;
            } else if (serviceId != -1) {
                url = url + "&serviceId=" + serviceId;
            }
        }
        // The filters are appended before formatting, so only %s (resolverStatus) and %d
        // (pageNumber) in the base template get substituted. String.format ignores the trailing
        // searchQuery, serviceId and slotId arguments. A null pageNumber is formatted as "null".
        url = String.format(Locale.getDefault(), url, resolverStatus, pageNumber, searchQuery, serviceId, slotId);
        Map<String, String> map = new HashMap<>();
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    @Deprecated
    public static void getResolverRequestsV2(String tag, String userAuthToken, String resolverStatus,
                                           Integer pageNumber, String searchQuery, int serviceId, int slotId,
                                           ResponseListener responseListener, Context mContext) {
        // This is the same query building as getResolverRequests, against the v2 path.
        String url = CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/resolverRequests/v2?number=10&resolverStatus=%s&start=%d";
        if (searchQuery != null && !searchQuery.isEmpty()) {
            url = url + "&creatorName=" + Uri.encode(searchQuery).replace("%", "%%");
        }
        if (serviceId != -1 || slotId != -1) {
            if (serviceId != -1 && slotId != -1) {
                url = url + "&serviceId=" + serviceId + "&slotId=" + slotId;
            } else if (serviceId != -1) {
                url = url + "&serviceId=" + serviceId;
            }
        }
        url = String.format(Locale.getDefault(), url, resolverStatus, pageNumber, searchQuery, serviceId, slotId);
        Map<String, String> map = new HashMap<>();
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    public static void getResolverRequestsV4(String tag, String userAuthToken, String resolverStatus,
                                             Integer pageNumber, String fieldName, Integer fieldId,
                                             String searchQuery, int serviceId, int slotId, String date,
                                             ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/resolverRequests/v4?resolverStatus=%s&page=%d";
        // Only three field names are recognised. "Service Name" sends the search text as
        // serviceName. "Creator" and "Assigned To" send fieldId as creator or assignedTo, and only
        // when fieldId is non-null and not negative. Any other name, or a null name, adds no field
        // filter.
        if(fieldName != null){
            if(fieldName.equals("Service Name")){
                if(searchQuery != null && !searchQuery.isEmpty())
                    url = url + "&serviceName=" + Uri.encode(searchQuery).replace("%", "%%");
            }
            else if((fieldName.equals("Creator") || fieldName.equals("Assigned To"))
                    && fieldId !=null && fieldId > -1)
                url = url + "&" + (fieldName.equals("Creator") ? "creator" : "assignedTo") + "=" +fieldId;
        }
        // Here -1 means "no filter". A slotId is added only when a serviceId is also given.
        if (serviceId != -1 || slotId != -1) {
            if (serviceId != -1 && slotId != -1) {
                url = url + "&serviceId=" + serviceId + "&slotId=" + slotId;
            } else if (serviceId != -1) {
                url = url + "&serviceId=" + serviceId;
            }
        }
        // The date is appended as given. A null or empty date leaves it out.
        if(date != null && !date.isEmpty()){
            url = url + "&date=" + date;
        }
        // The page number is derived here: 0 maps to page 1, and any other value maps to
        // ceil(pageNumber / 20) + 1. For example, 20 gives page 2, 21 gives page 3 and 40 gives
        // page 3. Only resolverStatus and this page value fill the two placeholders. String.format
        // ignores the extra arguments.
        url = String.format(Locale.getDefault(), url, resolverStatus, pageNumber == 0 ? 1 : (int)Math.ceil(pageNumber / 20.00) + 1, searchQuery, serviceId, slotId);
        Map<String, String> map = new HashMap<>();
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    public static void getSlots(String tag, String userAuthToken, String date, Integer pageNumber, String status, int serviceId,
                                ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/resolverRequests/v4?date=%s&page=%d&resolverStatus=%s";
        // When serviceId is -1 the query is not restricted to a service.
        if(serviceId != -1)
            url = url + "&serviceId="+serviceId;
        // The page mapping is the same as in getResolverRequestsV4: 0 becomes 1, otherwise
        // ceil(pageNumber / 20) + 1. For example, 45 gives page 4.
        url = String.format(Locale.getDefault(), url, date, pageNumber == 0 ? 1 : (int)Math.ceil(pageNumber / 20.00) + 1, status);
        Map<String, String> map = new HashMap<>();
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Get the Action Form Details
     * @param tag
     * @param userAuthToken
     * @param actionId
     * @param responseListener
     * @param mContext
     */
    public static void getActionFormDetails(String tag, String userAuthToken, Integer actionId,
                                            Integer requestId, ResponseListener responseListener, Context mContext) {
        // Both ids go into the query string. A null id is formatted as "null".
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/workCentreActionFormDetails?actionId=%d&requestId=%d", actionId, requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Get the dynamic form details
     * @param tag
     * @param userAuthToken
     * @param formId
     * @param responseListener
     * @param mContext
     */
    public static void getDynamicFormDetails(String tag, String userAuthToken, Integer formId,
                                             ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/actionForm/%d/formDetails", formId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Post dynamic form details to the servers
     * @param tag
     * @param userAuthToken
     * @param formDetails
     * @param responseListener
     * @param mContext
     */
    public static void submitDynamicFormDetails(String tag, String userAuthToken, ActionFormBody formDetails,
                                                ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/workCentreActionForm";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);
        // The form body is serialised with the shared Gson and posted as the raw body.
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, CollPollApplication.getInstance().getGson().toJson(formDetails), Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Build requests url according to filters
     *
     * @param statusList - status according to which requests should be shown
     * @return url to fetch requests
     */
    private static String buildRequestsUrl(ArrayList<String> statusList) {
        String root = CollPollApplication.getInstance().getRootUrl();
        // A null or empty list yields the bare requests path with no query. Otherwise each status
        // becomes its own repeated selectedStatus parameter, in list order. For example, ["OPEN",
        // "CLOSED"] gives "?selectedStatus=OPEN&selectedStatus=CLOSED".
        if (statusList != null && statusList.size() > 0) {
            String url = "/rest/campusHelpCentre/requests?";
            StringBuilder request = null;
            for (String status : statusList){
                // The first status starts the builder without a leading "&". Later ones are joined
                // with "&".
                if (request == null)
                    request = new StringBuilder("selectedStatus=" + status);
                else
                    request.append("&").append("selectedStatus=").append(status);
            }
            url = url + request.toString();
            return root + url;
        }
        else return root + "/rest/campusHelpCentre/requests";
    }

    private static String buildRequestsOthersUrl(ArrayList<String> statusList) {
        String root = CollPollApplication.getInstance().getRootUrl();
        // This follows the same rule as buildRequestsUrl, but against the "others" path. An empty
        // or null list means no status filter.
        if (statusList != null && statusList.size() > 0) {
            String url = "/rest/campusHelpCentre/requests/others?";
            StringBuilder request = null;
            for (String status : statusList){
                if (request == null)
                    request = new StringBuilder("selectedStatus=" + status);
                else
                    request.append("&").append("selectedStatus=").append(status);
            }
            url = url + request.toString();
            return root + url;
        }
        else return root + "/rest/campusHelpCentre/requests/others";
    }

    /**
     * Post user action to the requests/actions
     * @param tag
     * @param userAuthToken
     * @param requestId
     * @param actionId
     * @param responseListener
     * @param mContext
     */
    public static void postUserAction(String tag, String userAuthToken, Integer requestId,
                                                Integer actionId, ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/actions", requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);

        // The body is a single-field JSON object. If put throws, the exception is only printed and
        // an empty object is still posted.
        JSONObject actionIdObj = new JSONObject();
        try {
            actionIdObj.put("actionId", actionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, actionIdObj.toString(), Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Post the action details done by the user to the commit url
     * @param tag
     * @param userAuthToken
     * @param responseListener
     * @param mContext
     */
    public static void commitActionTaken(String tag, String userAuthToken, int requestId, String commitJson,
                                         ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/actions", requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);
        // This posts to the same actions URL as postUserAction, but the caller supplies the full
        // JSON body unchanged.
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, commitJson, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /***
     * Assign the requests to the resolvers
     * @param tag
     * @param userAuthToken
     * @param requestId
     * @param selectedUserCard
     * @param responseListener
     * @param mContext
     */
    public static void setAssigneeForRequest(String tag, String userAuthToken, Integer requestId,
                                             UserCard selectedUserCard, ResponseListener responseListener,
                                             Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/resolvers/reassign", requestId);
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);
        // The selected user card is serialised with the application's shared Gson
        // instance.
        RequestHelper.performRequest(Request.Method.PUT, url, null, map,
                null, gson.toJson(selectedUserCard), Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Get the assignee list from the servers
     * @param tag
     * @param userAuthToken
     * @param itemId
     * @param responseListener
     * @param mContext
     */
    public static void getAssigneeList(String tag, String userAuthToken, Integer itemId,
                                       ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/resolvers", itemId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Post the comment to the servers
     * @param tag
     * @param userAuthToken
     * @param requestId
     * @param commentMsg
     * @param viewModel
     * @param mContext
     */
    public static void postComment(final String tag, Integer requestId, String userAuthToken, String commentMsg,
                                   RequestDetailViewModel viewModel, final Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/comments", requestId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);

        // If adding the comment throws, the exception is only printed and "{}" is still posted.
        JSONObject postObject = new JSONObject();
        try {
            postObject.put("comment", commentMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The view model itself receives the response, so the result goes to that screen's state,
        // not to a separate listener.
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, postObject.toString(), Request.Priority.NORMAL, null,
                viewModel, tag, mContext);
    }

    public static void getComments(final String tag, Integer requestId, String userAuthToken, Integer offset,
                                   ResponseListener commentsListener, final Context mContext) {
        // The query sends start=offset and number=offset + 5. For example, offset 10 gives
        // start=10&number=15, so the number value grows with the offset.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/requests/%d/comments?start=%d&number=%d", requestId, offset, offset + 5);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);

        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                commentsListener, tag, mContext);
    }

    /**
     * Get the service details to fill the dynamic form
     * @param tag
     * @param userAuthToken
     * @param serviceId
     * @param responseListener
     * @param mContext
     */
    public static void getServiceDetails(String tag, String userAuthToken, Integer serviceId,
                                         ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/services/%d/formDetails", serviceId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Get the feedback form from the servers
     * @param tag
     * @param userAuthToken
     * @param responseListener
     * @param mContext
     */
    public static void getFeedbackForm(String tag, Integer requestId, Integer serviceId,
                                       String userAuthToken,
                                                ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/service/feedbackForm?requestId=%d&serviceId=%d", requestId, serviceId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        // IMMEDIATE priority lets Volley dispatch this ahead of the NORMAL-priority calls already
        // queued.
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.IMMEDIATE, null,
                responseListener, tag, mContext);
    }

    /**
     * Get the filters for resolvers
     *
     * @param tag
     * @param userAuthToken
     * @param responseListener
     * @param mContext
     */
    public static void getFilters(String tag, String userAuthToken, ResponseListener responseListener,
                                  Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/resolverServices";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * Cancel the request by the user
     * @param tag
     * @param userAuthToken
     * @param orderId
     * @param responseListener
     * @param mContext
     */
    public static void cancelRequest(String tag, Integer orderId, String userAuthToken,
                                     ResponseListener responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/campusHelpCentre/request/%d/cancel", orderId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);
        // An explicit JSON content type is set even though this PUT carries no body.
        map.put("Content-Type", "application/json");
        // Sent with a null body.
        RequestHelper.performRequest(Request.Method.PUT, url, null, map, null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * This is the api to fetch details of the cost center
     *
     * @param tag
     * @param userAuthToken
     * @param costCenterId
     * @param responseListener
     * @param mContext
     */
    public static void getCostCenterDetails(String tag, String userAuthToken, Integer costCenterId,
                                            ServiceListViewModel responseListener, Context mContext) {
        // This uses the payments API, not the help centre path. The response goes to the service
        // list view model.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/payments/costCenters/%d", costCenterId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    public static void getPaymentDetails(String tag, String userAuthToken, Integer orderId,
                                         ServiceListViewModel responseListener, Context mContext) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/payments/orders/%d", orderId);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * To get the list of people (students and teachers) of the current college
     *
     * @param tag
     * @param userAuthToken
     * @param collegeId
     * @param searchInput
     * @param startID
     * @param responseListener
     * @param mContext
     */
    public static void getUserResults(String tag, String userAuthToken, int collegeId,
                                      String searchInput, Integer startID,
                                      ResponseListener responseListener, Context mContext) {
        // The page size is fixed at 20. startID is the offset, and searchInput is inserted as the
        // key value.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/users/search/v2?collegeId=%d&key=%s&number=20&start=%d", collegeId, Uri.encode(searchInput), startID);
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, tag, mContext);
    }

    /**
     * To fetch check user is authorized to request on behalf of others
     * @param TAG
     * @param userAuthToken
     * @param responseListener
     * @param mContext
     */
    public static void getUserRequestingRightForOther(String TAG, String userAuthToken, ResponseListener responseListener, Context mContext) {
        // The response tells whether the user may raise requests on behalf of others.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/request/right";
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the get request
        map.put("Auth-Token", userAuthToken);
        RequestHelper.performRequest(Request.Method.GET, url, null, map,
                null, null, Request.Priority.NORMAL, null,
                responseListener, TAG, mContext);
    }

    public static void triggerIVR(String tag, String userAuthToken, IvrRequestBody ivrRequestBody,
                                  ResponseListener responseListener, Context mContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/ivr/triggerIVR";
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> map = new HashMap<>();
        //Add the auth token to the request
        map.put("Auth-Token", userAuthToken);
        map.put("Content-Type", "application/json");
        // The call is posted as JSON with IMMEDIATE priority, so Volley takes it ahead of queued
        // NORMAL requests.
        RequestHelper.performRequest(Request.Method.POST, url, null, map,
                null, gson.toJson(ivrRequestBody), Request.Priority.IMMEDIATE, null,
                responseListener, tag, mContext);
    }
}
