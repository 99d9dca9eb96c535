/*
 * Builds HTTP requests for the server's feed, post, academics, verification, event, payment and
 * drive endpoints, and hands each one to RequestHelper.performRequest. The class has no fields and
 * every method is static, so no state is shared between calls. Each call reads the root URL, and
 * the shared Gson where a body is serialized, from the application singleton at that moment. Most
 * methods put the caller's token in an Auth-Token header. postAction takes its token from the
 * ActionRequest instead, and getFavoritesFeed and getFeed pass no header map at all. Nothing is
 * returned: callers get the outcome only through the ResponseListener they pass in, along with
 * their tag.
 */
package com.privatra.collpoll.feedmanagement;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.dto.PostReportRequest;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.feedmanagement.dto.EventRegistrationDTO;
import com.privatra.collpoll.feedmanagement.dto.FeedListRequest;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.dto.PostTakeDownRequest;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.feedmanagement.requestapproval.VerificationRequestStatus;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedManagementApiService {

    /**
     * Requests one page of the feed, with startIndex and number as the start and number query
     * values. For example, startIndex 20 and number 10 gives
     * .../rest/service/feed?start=20&number=10. This is the only method here that uses
     * Request.Priority.IMMEDIATE; every other method asks for NORMAL.
     */
    public static void getStories(String tag, final String token, final int startIndex,
                                  final int number, final ResponseListener listener, final Context context) {
        // Locale.US keeps %d output as ASCII digits. Without it, a device locale with its own
        // digit set could write non-Latin numerals into the URL.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/feed?start=%d&number=%d"
                , startIndex, number);
        final Map<String, String> headerMap = new HashMap<>();
        // The token travels only as a header, never in the URL; a null token is simply stored as a
        // null map value, since HashMap allows it.
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.IMMEDIATE, null, listener, tag, context);
    }

    /**
     * Posts the whole ActionRequest as JSON to updatePollResponse. The header uses the separate
     * token argument, not any token the request object may carry.
     */
    public static void updatePollResponse(String tag, final String token, final ActionRequest actionRequest, final ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/updatePollResponse";
        // This uses the application's shared Gson instance, so any serialization settings
        // configured there shape the request body.
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap,
                null, gson.toJson(actionRequest), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Unlike updatePollResponse, this takes no token parameter and reads it from
     * actionRequest.getToken(). A null actionRequest throws NullPointerException at the logging
     * line, before any request is made.
     */
    public static void postAction(String tag, ActionRequest actionRequest, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/postAction";
        Gson gson = CollPollApplication.getInstance().getGson();

        // Logs the serialized request at debug level. The object is serialized again for the body,
        // so the logged text and the sent text match only while the object is unchanged between
        // the two calls.
        LoggerUtil.d("PostActionRequest :", gson.toJson(actionRequest));

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", actionRequest.getToken());

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap,
                null, gson.toJson(actionRequest), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Fetches the users a post was shared with, with the id in the path: postId 15 gives
     * /rest/feed/15/sharedUsers. This path sits under /rest/feed, while the acknowledged-users
     * path sits under /rest/service.
     */
    public static void getSharedUserList(String tag, final String token, final Integer postId, final ResponseListener responseListener, Context context) {
        // A null postId is written by the formatter as the text "null", so the request still goes
        // out with that word in the path.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/feed/%d/sharedUsers",
                postId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Builds the same URL that getActedUsers builds for the "acknowledge" action, so both return
     * the same list.
     */
    public static void getAcknowledgedUserList(String tag, final String token, final Integer postId, final ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/%d/acknowledgedUsers",
                postId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Fetches the activity of one post by id. Callers must handle the declared checked
     * JSONException.
     */
    public static void getFeedActivity(String tag, final String token, final Integer postId, final ResponseListener responseListener, Context context) throws JSONException {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/feedActivity/%d",
                postId, token);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Uses the singular /response path: feedId 8 gives /rest/feed/question/8/response.
     * getMultipleQuestionReports differs only by the plural /responses, so the two are easy to
     * confuse when editing.
     */
    public static void getMultipleQuestionResponse(String tag, final String token, final Integer feedId, final ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/feed/question/%d/response",
                feedId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Uses the plural /responses path for the same feed id, for example
     * /rest/feed/question/8/responses.
     */
    public static void getMultipleQuestionReports(String tag, final String token, final Integer feedId, final ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/feed/question/%d/responses",
                feedId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Sends every answer in one POST: Gson turns the array into a JSON array, so two
     * MultipleQuestionBody items become [{...},{...}]. A null array is serialized by Gson as the
     * text null.
     */
    public static void updateMultipleQuestion(final String tag, final String token, final Integer feedId, final MultipleQuestionBody[] body, final ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/%d/multipleResponses",
                feedId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap,
                null, CollPollApplication.getInstance().getGson().toJson(body), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Loads a single post by id from /rest/service/posts/{id} with a GET and no body.
     */
    public static void getPost(String tag, final String token, final Integer postId, final ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/%d",
                postId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * The page size is fixed at 5 and only the start offset varies. For example, postId 12 and
     * startIndex 10 gives /feed/12/answer?start=10&number=5. Callers page through the answers by
     * adding 5 to startIndex.
     */
    public static void getSubjectiveQuestionResponse(String tag, final String token, final Integer postId, final Integer startIndex, final ResponseListener responseListener, Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/feed/%d/answer?start=%d&number=5", postId, startIndex);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    public static void getComments(String tag, final String token, final Integer postId, final ResponseListener responseListener, Context context) {
        // start=0 with number=99999 asks for the full comment list in a single page, so this
        // method has no paging arguments.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/feed/%d/comments?start=0&number=99999", postId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Adds a JSON Content-Type header even though this GET sends no body. The same pattern recurs
     * in several methods below.
     */
    public static void getFeaturesList(String tag, final String token, final ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/features/v2";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Lists the faculty's classes from /rest/classes. getFacultyClassesV2 is identical apart from
     * the /v2 path.
     */
    public static void getFacultyClasses(String tag, final String token, final ResponseListener responseListener,
                                         final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/classes";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Same request shape as getFacultyClasses, sent to the /rest/classes/v2 endpoint.
     */
    public static void getFacultyClassesV2(String tag, final String token, final ResponseListener responseListener,
                                           final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/classes/v2";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }


    /**
     * Fetches moderation content with no id or paging; the token alone scopes the result.
     */
    public static void getModerationContent(final String tag, final String token, final ResponseListener responseListener,
                                            final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/feed/moderationContent";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Same shape as getModerationContent, sent to /rest/feed/reportContent.
     */
    public static void getReportContent(final String tag, final String token, final ResponseListener responseListener,
                                        final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/feed/reportContent";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Fetches current term details. It takes no ukid, unlike the two past-term methods that
     * follow.
     */
    public static void getCurrentAcademicTermDetails(final String tag, final String token,
                                                     final ResponseListener responseListener, final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/academics";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Passes ukid as a query value: ukid 501 gives /rest/assessment/results?ukid=501.
     */
    public static void getPastAcademicTermDetails(final String tag, final String token,
                                                  final Integer ukid, final ResponseListener responseListener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/assessment/results?ukid=%d", ukid);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Same ukid query as getPastAcademicTermDetails, sent to
     * /rest/examinationManagement/termResults instead.
     */
    public static void getPastAcademicTermDetailsV2(final String tag, final String token,
                                                    final Integer ukid, final ResponseListener responseListener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/examinationManagement/termResults?ukid=%d", ukid);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Lists pending verifications for one section, with the section id in the path, for example
     * /sections/4/pendingVerifications.
     */
    public static void getPendingVerificationsInSection(final String tag, final String token, final Integer sectionId, final ResponseListener responseListener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/service/sections/%d/pendingVerifications", sectionId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Sends a PUT whose body is {"status":"<status.toString()>"}. A null status throws
     * NullPointerException when toString is called, before any request is made.
     */
    public static void changeUserVerificationStatus(final String tag, final String token, final Integer requestId,
                                                    final VerificationRequestStatus status, final ResponseListener responseListener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl()
                + "/rest/service/users/%d/verificationStatus", requestId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("status", status.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestHelper.performRequest(Request.Method.PUT, url, null, headerMap, null,
                requestJSON.toString(), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Posts the serialized SeenByRequest to /rest/service/seenBy with the token header.
     */
    public static void updateSeenByCount(final String tag, final String token, final SeenByRequest seenByRequest,
                                         final ResponseListener responseListener, final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/seenBy";

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap, null,
                CollPollApplication.getInstance().getGson().toJson(seenByRequest), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    /**
     * Get favorites feeds
     */
    public static void getFavoritesFeed(String tag, FeedListRequest feedListRequest,
                                        ResponseListener responseListener, final Context context) {
        // null is passed where the other methods pass the header map, so no Auth-Token header is
        // added here. The request carries only the serialized FeedListRequest.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/getFavorites";

        RequestHelper.performRequest(Request.Method.POST, url, null, null, null,
                CollPollApplication.getInstance().getGson().toJson(feedListRequest), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    public static void getFeed(String tag, FeedListRequest feedListRequest,
                               ResponseListener responseListener, final Context context) {
        // Same request shape as getFavoritesFeed, with no header map, sent to
        // /rest/service/getFeed.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/getFeed";

        RequestHelper.performRequest(Request.Method.POST, url, null, null, null,
                CollPollApplication.getInstance().getGson().toJson(feedListRequest), Request.Priority.NORMAL, null, responseListener, tag, context);
    }


    public static void getActedUsers(String tag, String token, int postId, String actionType,
                                     ResponseListener responseListener, final Context context) {
        // The match is exact and case-sensitive: "Acknowledge" takes the else branch. A null
        // actionType throws NullPointerException on equals.
        String url;
        // For "acknowledge" the post ID goes into the acknowledgedUsers path. Every other action
        // goes to userListByAction with feedId and action as query values.
        if (actionType.equals("acknowledge")) {
            url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/%d/acknowledgedUsers",
                    postId);
        } else {
            // postId 7 with "like" gives userListByAction?feedId=7&action=like. actionType is
            // inserted into the query as given, without URL encoding.
            url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/userListByAction?feedId=%d&action=%s"
                    , postId, actionType);
        }

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }


    /**
     * Posts the serialized EventRegistrationDTO to /rest/event/register.
     */
    public static void addEventRegistration(String tag, String token, EventRegistrationDTO eventRegistrationDTO,
                                            ResponseListener responseListener, final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/event/register";
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap,
                null, CollPollApplication.getInstance().getGson().toJson(eventRegistrationDTO), Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    public static void getPaymentUrl(String tag,
                                     String token,
                                     int processId,
                                     ResponseListener listener, final Context context) {
        // The process id goes in the path: processId 9 gives /paymentInformation/processUrl/9.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() +
                "/rest/service/paymentInformation/processUrl/%d", processId);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, null, headerMap, null,
                null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * Posts the serialized PostReportRequest to the v2 report endpoint.
     */
    public static void reportPost(final String tag, final String token, final PostReportRequest request, ResponseListener listener, final Context context) {
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/feed/report/v2";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                gson.toJson(request), Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * Uses PUT rather than POST, with the serialized PostTakeDownRequest as the body.
     */
    public static void takeDownPost(final String tag, final String token, final PostTakeDownRequest request, ResponseListener listener, final Context context) {
        Gson gson = CollPollApplication.getInstance().getGson();
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/feed/takeDown";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                gson.toJson(request), Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * Posts {"routeParam": route}. With a null route, org.json's put removes the key, so the body
     * sent is {}.
     */
    public static void getPaymentInformation(final String tag, final String token, final String route,
                                             final ResponseListener listener, final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/paymentInformation";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put("routeParam", route);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The org.json JSONObject is sent as its own toString() text.
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, body.toString(),
                Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * Sends a PUT with no body, with the event id in the path: eventId 3 gives
     * /rest/event/cancel/3.
     */
    public static void cancelEventRegistration(String tag, final String token, final Integer eventId,
                                               final ResponseListener responseListener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/event/cancel/%d", eventId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.PUT, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);

    }

    /**
     * The whole ActionRequest is sent as JSON, but the header uses the token argument.
     */
    public static void addFileToUserDrive(String tag, String token, ActionRequest actionRequest, ResponseListener responseListener, final Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/drive/files";
        Gson gson = CollPollApplication.getInstance().getGson();

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap,
                null, gson.toJson(actionRequest), Request.Priority.NORMAL, null, responseListener, tag, context);
    }


    /**
     * The path takes userId first, then postId: userId 3 and postId 42 gives
     * /users/3/savedPosts/42. removePost builds the same URL, and only the HTTP method differs:
     * POST saves, DELETE removes.
     */
    public static void savePost(final String tag, final String token, final int postId, int userId, final ResponseListener listener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/savedPosts/%d",
                userId, postId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    /**
     * Uses the same URL as savePost with DELETE, so userId and postId must be passed in the same
     * order as when saving.
     */
    public static void removePost(final String tag, final String token, final int postId, int userId, final ResponseListener listener, final Context context) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/savedPosts/%d",
                userId, postId);

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, listener, tag, context);

    }

    public static void removeFileFromUserDrive(String tag, String token, ActionRequest actionRequest, ResponseListener responseListener, final Context context) {
        // Only getMediaId() from the ActionRequest is used, placed in the path. The rest of the
        // object is not sent, and the header uses the token argument.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/drive/files/%d", actionRequest.getMediaId());

        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        headerMap.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, url, null, headerMap,
                null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

}
