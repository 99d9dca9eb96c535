/*
 * Static helpers that build placement REST URLs from the application's root URL, attach the
 * Auth-Token header and hand the request to RequestHelper.performRequest at NORMAL priority. No
 * state is kept between calls; each response goes back to the given listener together with the
 * caller's responseTag, which callers such as PlacementsActivity switch on. The tag constants are
 * the values callers pass as that responseTag.
 */
package com.privatra.collpoll.placement;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.placement.dto.OpportunityApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PlacementsApiService {
    /**
     * Each listener matches responses against these strings, so GET_OPPORTUNITY_DETAIL_TAG answers
     * take the same switch branch as GET_OPPORTUNITIES_TAG answers.
     */
    public final static String GET_OPPORTUNITIES_TAG = "getOpportunitiesTag";
    public final static String GET_OPPORTUNITY_DETAIL_TAG = "getOpportunitiesTag";
    public final static String POST_APPLICATION_TAG = "postApplicationTag";
    public final static String GET_PLACEMENT_STATUS_TAG = "getPlacementStatusTag";
    public final static  String OFFER_STATUSES_TAG = "getOfferStatusesTag";
    public final static String UPDATE_OFFER_STATUSES_TAG = "updateOfferStatusesTag";

    public static void getOpportunities(String responseTag, String token, ResponseListener responseListener, Context context) {
        CollPollApplication collPollApplication = CollPollApplication.getInstance();
        String rootUrl = collPollApplication.getRootUrl();
        String url = rootUrl + "/rest/placement/v2/opportunities";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        // Unlike the other GET helpers, this one passes null where they pass "application/json".
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null,
                null, Request.Priority.NORMAL, null, responseListener, responseTag, context);
    }

    public static void getOpportunityDetail(String responseTag, Integer id, String token, ResponseListener responseListener, Context context) {
        CollPollApplication collPollApplication = CollPollApplication.getInstance();
        String rootUrl = collPollApplication.getRootUrl();
        // The id fills the %d slot in the formatted URL; for example, id 42 gives rootUrl +
        // "/rest/placement/v2/opportunities/42".
        String url = String.format(Locale.US, rootUrl + "/rest/placement/v2/opportunities/%d", id);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null,
                null, Request.Priority.NORMAL, null, responseListener, responseTag, context);
    }

    public static void postApplication(String responseTag, OpportunityApplication application,
                                String token, ResponseListener responseListener, Context context) {
        CollPollApplication collPollApplication = CollPollApplication.getInstance();
        String rootUrl = collPollApplication.getRootUrl();
        String url = rootUrl + "/rest/placement/applications";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        // Serialized with the application's shared Gson and sent as a JSON POST body.
        String json = CollPollApplication.getInstance().getGson().toJson(application);
        RequestHelper.performRequest(Request.Method.POST, url, "application/json", headers, null,
                json, Request.Priority.NORMAL, null, responseListener, responseTag, context);
    }

    public static void getPlacementStatus(String responseTag, String token, ResponseListener responseListener, Context context) {
        CollPollApplication application = CollPollApplication.getInstance();
        String rootUrl = application.getRootUrl();
        String url = rootUrl + "/rest/placement/placementStudentStatus";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, "application/json", headers, null,
                null, Request.Priority.NORMAL, null, responseListener, responseTag, context);
    }

    public static void getOfferStatuses(String responseTag, String token, ResponseListener listener, Context context) {
        CollPollApplication application = CollPollApplication.getInstance();
        String rootUrl = application.getRootUrl();
        String url = rootUrl + "/rest/placement/offerStatus";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, "application/json", headers, null,
                null, Request.Priority.NORMAL, null, listener, responseTag, context);
    }

    /**
     * The caller supplies the body as a JSON string that is sent unchanged with PUT, and the view
     * model receives the response in place of a separate listener.
     */
    public static void updateOfferStatus(String responseTag, String offersStatusUpdateJson, String token,
                                  OpportunityViewModel opportunityViewModel, Context context) {
        CollPollApplication application = CollPollApplication.getInstance();
        String rootUrl = application.getRootUrl();
        String url = rootUrl + "/rest/placement/applicaiton/actionTakenOnOffer";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.PUT, url, "application/json", headers, null,
                offersStatusUpdateJson, Request.Priority.NORMAL, null, opportunityViewModel, responseTag, context);
    }

}
