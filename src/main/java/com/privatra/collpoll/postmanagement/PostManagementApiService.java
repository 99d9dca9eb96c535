/*
 * Builds the REST requests for posts, comments, polls, notices, reports, sharing, tagging and
 * booth lookups, and hands each one to RequestHelper.performRequest at IMMEDIATE priority. Every
 * method takes the base URL from the application singleton and appends a fixed path. Numeric ids
 * are filled in with String.format or a ":postId" replace, and free-text query values are encoded
 * with Uri.encode. Most methods attach an Auth-Token header; getAllUsersList, getLinkPreview and
 * deleteComment send none, and deleteComment carries the token inside its JSON body instead.
 * Bodies are Gson JSON of the given DTO, except in postCommentReply and getLinkPreview. Results
 * come back only through the ResponseListener: no method returns a value or keeps state between
 * calls.
 */
package com.privatra.collpoll.postmanagement;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.dto.Comment;
import com.privatra.collpoll.common.dto.CommentDeleteRequest;
import com.privatra.collpoll.common.dto.Post;
import com.privatra.collpoll.common.dto.PostReportRequest;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.Share;
import com.privatra.collpoll.postmanagement.dto.Info;
import com.privatra.collpoll.postmanagement.dto.MultipleQuestions;
import com.privatra.collpoll.postmanagement.dto.Notice;
import com.privatra.collpoll.postmanagement.dto.Poll;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostManagementApiService {
    public static final String DRIVE_STATUS_REQUEST_TAG = "driveStatusRequestTag";

    /**
     * GET with no body. Besides the token it sends a JSON Content-Type header, as
     * getProspectiveUsersList, the two delete calls and the two booth lookups also do.
     */
    public static void getUserRoles(String requestTag, String authToken, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/user/roles";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, applicationContext);
    }

    /**
     * Sends no headers at all, so this request carries no Auth-Token.
     */
    public static void getAllUsersList(String tag, Integer collegeId, String status, ResponseListener responseListener, Context applicationContext) {
        // The status string is encoded before it goes into the query; the same holds for the
        // "start" value in the two usersToTag calls.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/users?college=%d&st=%s";
        // Locale.US keeps the college id in ASCII digits, as in deletePost. A null collegeId
        // prints as "null".
        url = String.format(Locale.US, url, collegeId, Uri.encode(status));
        // For collegeId 12 and status "a b", the URL ends in /users?college=12&st=a%20b.
        RequestHelper.performRequest(Request.Method.GET, url, null, null, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, tag, applicationContext);
    }


    /**
     * POSTs the Info as Gson JSON. createNotice, createPoll and createPollMultipleQuestions follow
     * the same pattern with their own DTO and path, and none of the four sets a Content-Type
     * header.
     */
    public static void createPost(String tag, String token, Info info, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/postInfo";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(info), Request.Priority.IMMEDIATE, null,
                responseListener, tag, applicationContext);
    }

    public static void createNotice(String tag, String token, Notice notice, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/postNotice";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(notice), Request.Priority.IMMEDIATE, null,
                responseListener, tag, applicationContext);
    }

    public static void createPoll(String tag, String token, Poll poll, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/postQuestion";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(poll), Request.Priority.IMMEDIATE, null,
                responseListener, tag, applicationContext);
    }

    /**
     * Multiple-question polls go to a separate path from the single-question body that createPoll
     * sends.
     */
    public static void createPollMultipleQuestions(String tag, String token, MultipleQuestions multipleQuestions, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/postMultipleQuestion";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(multipleQuestions), Request.Priority.IMMEDIATE, null,
                responseListener, tag, applicationContext);
    }

    /**
     * Unlike the other methods, the root URL is joined into the format string itself. For userId 7
     * the path becomes /user/7/driveSpace, and a null userId prints as "null" under %d.
     */
    public static void checkDriveSpace(String tag, String token, Integer userId, ResponseListener responseListener, Context ctx) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/user/%d/driveSpace", userId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, tag, ctx);
    }

    /**
     * Takes a ready PostReportRequest, while the other reportPost overload builds one from a type
     * code. The id is spliced in by replacing the ":postId" placeholder, and String.valueOf turns
     * a null feedId into the text "null" in the path.
     */
    public static void reportPost(String tag, Integer feedId, ResponseListener responseListener, PostReportRequest postReportRequest, String token, Context applicationContext) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/:postId/reports";
        url = url.replace(":postId", String.valueOf(feedId));
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(postReportRequest), Request.Priority.IMMEDIATE, null,
                responseListener, tag, applicationContext);
    }

    /**
     * Same URL as getUsersToTag, but this version also adds the JSON Content-Type header. For
     * postId 5 and status "jo", the URL ends in /posts/5/usersToTag?start=jo.
     */
    public static void getProspectiveUsersList(String requestTag, String token, Integer postId, String status, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/%d/usersToTag?start=%s";
        url = String.format(Locale.US, url, postId, Uri.encode(status));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, applicationContext);
    }

    /**
     * The path lives under /rest/feed rather than /rest/service, and the Share DTO is serialized
     * as the POST body.
     */
    public static void sharePost(String requestTag, String token, Integer feedId, Share share, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/feed/%d/share";
        url = String.format(Locale.US, url, feedId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(share), Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, applicationContext);

    }

    /**
     * PUT to the bare comments path with no id in the URL, so the serialized Comment body is the
     * only place its identity travels.
     */
    public static void updateComment(String requestTag, String token, Comment comment, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/comments";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(comment), Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, applicationContext);
    }

    /**
     * DELETE with no body; the reply id is the last path segment.
     */
    public static void deleteCommentReply(String requestTag, Integer commentId, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/comments/replies/%d";
        url = String.format(Locale.US, url, commentId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.DELETE, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * DELETE of one post by id: postId 42 gives /posts/42.
     */
    public static void deletePost(String requestTag, Integer postId, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/%d";
        url = String.format(Locale.ENGLISH, url, postId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.DELETE, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * Lists the booths for the given user id. getAdminSharedBooths below asks a /rest/booth path
     * that has no user id, so only the token distinguishes callers there.
     */
    public static void getSharedBooths(String requestTag, Integer userId, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/sharingBooths";
        url = String.format(Locale.US, url, userId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    public static void getAdminSharedBooths(String requestTag, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/booth/boothsForSharingFeed";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        headers.put("Content-Type", "application/json");
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * The body string is passed through exactly as given, with no headers and no token, so the
     * caller has to build the JSON itself.
     */
    public static void getLinkPreview(String requestTag, String requestBody, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/getLinkPreview";
        RequestHelper.performRequest(Request.Method.POST, url, null, null, null,
                requestBody, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * Pages through replies. For commentId 3, start 0 and number 10, the URL ends in
     * /comments/3/replies?start=0&number=10.
     */
    public static void getCommentReply(String requestTag, Integer commentId, Integer start, Integer number, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/comments/%d/replies?start=%d&number=%d";
        url = String.format(Locale.US, url, commentId, start, number);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * Same endpoint as getProspectiveUsersList, but this version sends only the Auth-Token header.
     */
    public static void getUsersToTag(String requestTag, Integer postId, String status, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/%d/usersToTag?start=%s";
        url = String.format(Locale.US, url, postId, Uri.encode(status));
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * boothId is a primitive int, so unlike the Integer ids elsewhere it can never print as
     * "null".
     */
    public static void getUserFilters(String requestTag, String token, int boothId, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/filters?boothId=%d";
        url = String.format(Locale.US, url, boothId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * Builds the body with org.json rather than Gson; the tag list is first serialized with Gson
     * and then parsed into a JSONArray.
     */
    public static void postCommentReply(String requestTag, Integer commentId, String reply, Integer feedId, List<UserTag> taggedPeople, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/comments/%d/replies";
        url = String.format(Locale.US, url, commentId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("reply", reply);
            // A null tag list becomes an empty JSON array rather than JSON null. Otherwise the
            // Gson output is reparsed so that it nests in the body as an array, not as a quoted
            // string.
            requestObject.put("taggedPeople", taggedPeople == null ? new JSONArray()
                    : new JSONArray(CollPollApplication.getInstance().getGson().toJson(taggedPeople)));
            // JSONObject.put with a null value removes the key, so a null feedId, or a null reply
            // above, leaves that field out of the body.
            requestObject.put("feedId", feedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null, requestObject.toString(), Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * Posts to a fixed path with no headers. The token, comment id and feed id all travel inside
     * the Gson CommentDeleteRequest body.
     */
    public static void deleteComment(String requestTag, Integer commentId, int feedId, String token, ResponseListener responseListener, Context ctx) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/deleteCommentByOwner";
        CommentDeleteRequest deleteRequest = new CommentDeleteRequest();
        deleteRequest.setToken(token);
        deleteRequest.setCommentId(commentId);
        deleteRequest.setFeedId(feedId);
        RequestHelper.performRequest(Request.Method.POST, url, null,
                null, null, CollPollApplication.getInstance().getGson().toJson(deleteRequest), Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, ctx);
    }

    /**
     * feed must be non-null because feed.getId() is called without a check. The int type is stored
     * on the request through setMessage before serialization.
     */
    public static void reportPost(String requestTag, Feed feed, ResponseListener responseListener, int type, String token, Context applicationContext) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts/:postId/reports";
        url = url.replace(":postId", String.valueOf(feed.getId()));
        PostReportRequest reportRequest = new PostReportRequest();
        reportRequest.setMessage(type);
        RequestHelper.performRequest(Request.Method.POST, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(reportRequest), Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, applicationContext);
    }

    /**
     * PUT of the whole Post to the bare posts path, like updateComment.
     */
    public static void updatePost(String requestTag, String token, Post post, ResponseListener responseListener, Context applicationContext) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/posts";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.PUT, url, null, headers, null,
                CollPollApplication.getInstance().getGson().toJson(post), Request.Priority.IMMEDIATE, null,
                responseListener, requestTag, applicationContext);
    }
}
