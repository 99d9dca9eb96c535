/*
 * Builds the two support-service calls, each POSTed as JSON under the application root URL with
 * the session token in an Auth-Token header. Each call passes its result to the given
 * ResponseListener along with the caller's requestTag, which lets one listener tell the
 * feature-list reply from the feedback reply.
 */
package com.privatra.collpoll.support;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.support.dao.CollPollSupport;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CollPollSupportApiService {

    public static void getCollPollSupportFeatureList(String requestTag, String token, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/getFeatures";
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, "application/json", headerMap, null, token, Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }

    /**
     * Serializes the whole CollPollSupport object with the application's shared Gson, so every
     * field is sent exactly as the caller last set it, including any ticket id already stored on
     * it.
     */
    public static void submitCollPollSupportFeedback(String requestTag, String token, CollPollSupport feedback, ResponseListener responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/service/submitFeedback";
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Auth-Token", token);
        RequestHelper.performRequest(Request.Method.POST, url, "application/json", headerMap, null, gson.toJson(feedback), Request.Priority.NORMAL, null, responseListener, requestTag, context);
    }
}
