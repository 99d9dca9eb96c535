package com.privatra.collpoll.common.volley;

import com.android.volley.VolleyError;

/**
 * Answer of a request sent through RequestHelper or CommonApiService; tag is the tag the caller
 * gave the request, so one listener can tell its requests apart.
 */
public interface ResponseListener {

    void onSuccessResponse(String response, String tag);

    void onErrorResponse(VolleyError error, String tag);

    /**
     * Called instead of sending the request when the device has no connection.
     */
    void onNoNetworkConnection(String tag);
}
