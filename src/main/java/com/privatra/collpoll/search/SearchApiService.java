/*
 * Builds the REST calls for the search features and hands each one to RequestHelper.performRequest
 * with a Volley method, priority, headers or JSON body, the listener and a tag. Every URL starts
 * from the application's root URL. GET searches fill placeholders with String.format, while POST
 * searches serialise a DTO with the application's shared Gson. The first string parameter is always
 * the request tag.
 */
package com.privatra.collpoll.search;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.FeedListRequest;
import com.privatra.collpoll.search.dto.SearchListRequest;
import com.privatra.collpoll.util.EncodingUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SearchApiService {

    public static void getAttachmentList(String tag, String mediaName, ResponseListener responseListener, Context context) {
        // The fixed start=0 and number=9999 ask for every match in one response instead of paging.
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/attachmentSearchResults?mediaName=%s&start=0&number=9999";
        Map<String, String> headers = new HashMap<>();
        // The Auth-Token header comes from the stored token through Utils.getToken, not from an
        // argument.
        String authToken = Utils.getToken(context);
        headers.put("Auth-Token", authToken);
        // The media name is URI-encoded before it is put into the query string, so spaces or
        // ampersands cannot split the parameter.
        mediaName = EncodingUtil.encodeURIComponent(mediaName);
        url = String.format(url, mediaName);
        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }

    public static void getUserResults(String tag, String authToken, int collegeId, String key, Integer start, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/users/search/v2?collegeId=%d&key=%s&number=20&start=%d";
        // Pages are fixed at 20 results, and start is the offset the caller passes for the next
        // page.
        url = String.format(Locale.US, url, collegeId, Uri.encode(key), start);

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    public static void getSearchFeed(String tag, FeedListRequest feedListRequest, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/searchFeed";

        String requestJson = CollPollApplication.getInstance().getGson().toJson(feedListRequest);

        // No headers are passed here, unlike the GET searches, and the body is the Gson JSON of
        // the request DTO.
        RequestHelper.performRequest(Request.Method.POST, url, null, null, null, requestJson, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

    public static void getSearchPeopleBooth(String tag, SearchListRequest searchListRequest, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/searchPeopleBooth";

        String requestJson = CollPollApplication.getInstance().getGson().toJson(searchListRequest);

        // This call uses IMMEDIATE priority, as the attachment search does, while the feed, user
        // and classroom searches use NORMAL.
        RequestHelper.performRequest(Request.Method.POST, url, null, null, null, requestJson, Request.Priority.IMMEDIATE, null, responseListener, tag, context);
    }

    public static void getClassroomStudentsResult(String tag, String token, int classId, String key, Integer start, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/classroom/students/search?classId=%d&key=%s&number=20&start=%d";
        // This uses the same 20-per-page offset scheme as getUserResults, but it is keyed by class
        // id instead of college id.
        url = String.format(Locale.US, url, classId, Uri.encode(key), start);

        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", token);

        RequestHelper.performRequest(Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, responseListener, tag, context);
    }

}
