/*
 * Builds the REST calls for booth membership, booth lookup and user category preferences. Each
 * static method formats a URL under the application's root URL and puts a token in an Auth-Token
 * header. Some methods also turn a list into a JSON body with the application's Gson instance.
 * Each then hands everything to RequestHelper.performRequest. Nothing is returned: the outcome
 * reaches the given ResponseListener, and the tag is passed along so that a listener serving
 * several calls can tell the responses apart. The class holds no state, so calls are independent
 * and can be made in any order.
 */
package com.privatra.collpoll.booth;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

public class BoothApiService {

    /**
     * Sends a POST with no body to the booth's requests collection. For example, boothId 42 gives
     * the root URL plus "/rest/service/booths/42/requests". The caller supplies the token.
     */
    public static void addUserToClosedBooth(String tag, Integer boothId, String authToken, ResponseListener responseListener, Context ctx) {
        // Locale.US keeps %d as plain ASCII digits whatever the device locale is, so the path does
        // not change with language settings.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/booths/%d/requests", boothId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);
        headerParameters.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    public static void addUserToMultipleBooths(String tag, Integer userId, List<Integer> boothIds, String authToken, ResponseListener responseListener, Context ctx) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/booths", userId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);

        // Gson turns the id list into a JSON array such as [3, 7], which is sent as the request
        // body. This call sets no Content-Type header, unlike the two single-booth joins.
        String requestBody = CollPollApplication.getInstance().getGson().toJson(boothIds);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerParameters, null, requestBody, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    public static void addUserToOpenBooth(String tag, Integer boothId, Integer userId, String authToken, ResponseListener responseListener, Context ctx) {
        // Both ids go into the path in argument order, so boothId 5 and userId 9 give
        // ".../booths/5/users/9". No body is sent.
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/booths/%d/users/%d", boothId, userId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);
        headerParameters.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.POST, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    public static void getBoothCard(String tag, Integer boothId, String authToken, ResponseListener responseListener, Context ctx) throws JSONException {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/booths/%d", boothId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);
        headerParameters.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.GET, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    public static void getBooths(String tag, Integer userId, String authToken, ResponseListener responseListener, Context ctx) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/visibleBooths", userId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);
        headerParameters.put("Content-Type", "application/json");

        // Uses NORMAL priority, while every other call in this class uses IMMEDIATE, so Volley can
        // serve the queued immediate requests first.
        RequestHelper.performRequest(Request.Method.GET, url, null, headerParameters, null, null, Request.Priority.NORMAL, null, responseListener, tag, ctx);
    }

    /**
     * The college id is placed in the colleges path; the token
     * comes from Utils.getToken rather than a parameter.
     */
    public static void getBoothsByAccess(String tag, Integer collegeId, String access, ResponseListener responseListener, Context ctx) {
        // The access value goes into the query unencoded, so a list such as "open,closed" is sent
        // as "?access=open,closed".
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/colleges/%d/booths?access=%s", collegeId, access);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", Utils.getToken(ctx));

        RequestHelper.performRequest(Request.Method.GET, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    /**
     * Picks one of three query shapes. A non-empty subCategory sends category, subCategory, access
     * and status. Otherwise a non-empty category sends everything but subCategory. Otherwise only
     * access and status are sent. For example, category "others" with subCategory "" takes the
     * second shape. Neither category nor subCategory may be null, because equals is called on
     * them.
     */
    public static void getBoothsByCategory(String tag, Integer collegeId, String access, String category, String subCategory, String status, ResponseListener responseListener, Context ctx) {
        String url;
        // subCategory is tested before category, so a subCategory paired with an empty category
        // still takes this branch and sends an empty "category=" parameter.
        if (!subCategory.equals("")) {
            url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/colleges/%d/booths?category=%s&subCategory=%s&access=%s&status=%s", collegeId, category, subCategory, access, status);
        } else if (!category.equals("")) {
            url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/colleges/%d/booths?category=%s&access=%s&status=%s", collegeId, category, access, status);
        } else {
            url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/colleges/%d/booths?access=%s&status=%s", collegeId, access, status);
        }

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", Utils.getToken(ctx));

        RequestHelper.performRequest(Request.Method.GET, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    /**
     * Fetches top booths filtered only by status. No college id is sent, and the token comes from
     * Utils.getToken.
     */
    public static void getTopBooths(String tag, String status, ResponseListener responseListener, Context ctx) {
        String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/service/topBooths?status=%s", status);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", Utils.getToken(ctx));

        RequestHelper.performRequest(Request.Method.GET, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    /**
     * Deletes the booth's primary photo with a DELETE request that carries no body.
     */
    public static void removeBoothPrimaryPhoto(String tag, Integer boothId, String authToken, ResponseListener responseListener, Context ctx) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/booths/%d/primaryPhoto", boothId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);
        headerParameters.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    public static void removeUserFromBooth(String tag, Integer boothId, Integer userId, String authToken, ResponseListener responseListener, Context ctx) {
        // The role parameter is always the literal "self", so boothId 5 and userId 9 give
        // ".../booths/5/users/9?role=self".
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/booths/%d/users/%d?role=%s", boothId, userId, "self");

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);
        headerParameters.put("Content-Type", "application/json");

        RequestHelper.performRequest(Request.Method.DELETE, url, null, headerParameters, null, null, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }

    public static void setUserCategories(String tag, Integer userId, List<String> categories, String authToken, ResponseListener responseListener, Context ctx) {
        String url = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/users/%d/favoriteCategories", userId);

        Map<String, String> headerParameters = new HashMap<>();
        headerParameters.put("Auth-Token", authToken);

        // The category names are serialized as a JSON array of strings, for example
        // ["sports","music"], and the whole list is posted as one body.
        String requestBody = CollPollApplication.getInstance().getGson().toJson(categories);

        RequestHelper.performRequest(Request.Method.POST, url, null, headerParameters, null, requestBody, Request.Priority.IMMEDIATE, null, responseListener, tag, ctx);
    }
}
