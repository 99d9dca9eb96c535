/*
 * Builds GET requests for the vision dashboard endpoints under the application's root URL and
 * sends the auth token in an "Auth-Token" header. Both methods pass the request to RequestHelper
 * with normal priority, together with the caller's ResponseListener and requestTag. One fetches
 * the dashboard listing; the other fetches the details for one template, with an optional param.
 */
package com.privatra.collpoll.vision;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class VisionApiService {

    public static void getVisionListings(String requestTag, String authToken, ResponseListener
            responseListener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/vision/dashboard";
        Map<String, String> header = new HashMap<>();
        header.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.GET, url, null, header, null,
                null, Request.Priority.NORMAL, null, responseListener,
                requestTag, context);
    }

    public static void getAcademicListingDetails(String requestTag, String authToken, String templateId,
            String param, ResponseListener responseListener, Context context) {
        String url;

        // The param is added only when non-empty and is URL encoded before insertion.
        if (param != null && !param.isEmpty()) {
            // Only param is encoded; templateId is inserted as it is. For example, templateId "t1"
            // with param "a b" gives ".../template/t1?param=a%20b".
            url = String.format(CollPollApplication.getInstance().getRootUrl() +
                    "/rest/vision/dashboard/template/%s?param=%s", templateId, Uri.encode(param));
        } else {
            // A null or empty param gives the template URL with no query string.
            url = String.format(CollPollApplication.getInstance().getRootUrl() +
                    "/rest/vision/dashboard/template/%s", templateId);
        }

        Map<String, String> header = new HashMap<>();
        header.put("Auth-Token", authToken);

        RequestHelper.performRequest(Request.Method.GET, url, null, header, null,
                null, Request.Priority.NORMAL, null, responseListener,
                requestTag, context);
    }
}
