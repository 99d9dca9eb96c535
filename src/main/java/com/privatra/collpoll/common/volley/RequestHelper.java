package com.privatra.collpoll.common.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the app's REST requests on the application's Volley queue and reports back to a
 * ResponseListener under the caller's tag.
 */
public class RequestHelper {

    /**
     * @param method      a Request.Method value
     * @param contentType content type of the body; JSON when null
     * @param headers     extra request headers, e.g. Auth-Token; may be null
     * @param params      form parameters, sent only when there is no body; may be null
     * @param jsonBody    request body, sent as UTF-8; may be null
     * @param retryPolicy Volley's default policy when null
     * @param tag         tags the request, for cancelRequest, and is handed back to the listener
     */
    public static void performRequest(int method, String url, final String contentType, final Map<String, String> headers,
                                      final Map<String, String> params, final String jsonBody, final Request.Priority priority,
                                      RetryPolicy retryPolicy, final ResponseListener listener, final String tag, Context context) {
        if (!Utils.isConnectedToInternet(context != null ? context : CollPollApplication.getInstance())) {
            if (listener != null) {
                listener.onNoNetworkConnection(tag);
            }
            return;
        }
        StringRequest request = new StringRequest(method, url,
                response -> {
                    if (listener != null) {
                        listener.onSuccessResponse(response, tag);
                    }
                },
                error -> {
                    if (listener != null) {
                        listener.onErrorResponse(error, tag);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public String getBodyContentType() {
                if (contentType != null) {
                    return contentType;
                }
                return jsonBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonBody != null ? jsonBody.getBytes(StandardCharsets.UTF_8) : super.getBody();
            }

            @Override
            public Priority getPriority() {
                return priority != null ? priority : super.getPriority();
            }
        };
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        request.setTag(tag);
        CollPollApplication.getInstance().getRequestQueue().add(request);
    }

    public static void cancelRequest(String tag) {
        CollPollApplication.getInstance().cancelPendingRequests(tag);
    }
}
