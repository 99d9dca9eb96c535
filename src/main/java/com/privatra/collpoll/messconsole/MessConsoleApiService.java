/*
 * Two static calls to the mess endpoints. Both put the auth token in an Auth-Token header and pass
 * the caller's tag, listener and context to RequestHelper. The result reaches the caller through
 * the ResponseListener, and the caller tells requests apart by the tag it supplied.
 */
package com.privatra.collpoll.messconsole;

import android.content.Context;

import com.android.volley.Request;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessConsoleApiService {
    public static void verifyMessCode(
            String tag, String authToken, String code, ResponseListener listener, Context context) {
        // The code goes into the query string as it is given, so code 1234 yields the root URL
        // followed by /rest/mess?code=1234.
        String url = String.format(CollPollApplication.getInstance().getRootUrl() + "/rest/mess?code=%s", code);
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        RequestHelper.performRequest(
                Request.Method.GET, url, null, headers, null, null, Request.Priority.NORMAL, null, listener, tag, context);
    }

    public static void declineMessCode(
            String tag, String authToken, String code,  ResponseListener listener, Context context) {
        String url = CollPollApplication.getInstance().getRootUrl() + "/rest/mess/codestatus";
        Map<String, String> headers = new HashMap<>();
        headers.put("Auth-Token", authToken);
        // The body is the code with accept fixed to false, for example
        // {"code":"1234","accept":false}.
        JSONObject requestJson = new JSONObject();
        try {
            requestJson
                    .put("code", code)
                    .put("accept", false);
        } catch (JSONException e) {
            // A JSONException here is only printed, and the request is still sent with whatever
            // the object holds.
            e.printStackTrace();
        }
        RequestHelper.performRequest(
                Request.Method.PUT, url, null, headers, null, requestJson.toString(), Request.Priority.NORMAL, null, listener, tag, context);
    }
}
