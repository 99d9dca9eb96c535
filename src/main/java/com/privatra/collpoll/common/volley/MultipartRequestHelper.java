package com.privatra.collpoll.common.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;

import java.util.Map;

/**
 * Sends a body the caller has already framed (a multipart form) on the application's Volley queue
 * and hands back the raw NetworkResponse.
 */
public class MultipartRequestHelper {

    public static void performRequest(int method, String url, Map<String, String> headers, String contentType, byte[] body,
                                      Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener,
                                      Request.Priority priority, RetryPolicy retryPolicy, String tag) {
        performRequest(method, url, headers, contentType, body, listener, errorListener, priority, retryPolicy, tag,
                CollPollApplication.getInstance());
    }

    /**
     * With no connection the request is not sent and errorListener gets a NoConnectionError.
     */
    public static void performRequest(int method, String url, final Map<String, String> headers, final String contentType,
                                      final byte[] body, final Response.Listener<NetworkResponse> listener,
                                      Response.ErrorListener errorListener, final Request.Priority priority,
                                      RetryPolicy retryPolicy, String tag, Context context) {
        if (!Utils.isConnectedToInternet(context != null ? context : CollPollApplication.getInstance())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new NoConnectionError());
            }
            return;
        }
        Request<NetworkResponse> request = new Request<NetworkResponse>(method, url, errorListener) {
            @Override
            protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(NetworkResponse response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return contentType != null ? contentType : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public Priority getPriority() {
                return priority != null ? priority : super.getPriority();
            }
        };
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        request.setShouldCache(false);
        request.setTag(tag);
        CollPollApplication.getInstance().getRequestQueue().add(request);
    }
}
