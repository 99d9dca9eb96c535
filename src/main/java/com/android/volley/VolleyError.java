/*
 * Checked exception for request failures that may carry the server response; only the response
 * constructor sets it, otherwise it is null.
 */
package com.android.volley;

/**
 * Exception style class encapsulating Volley errors
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;
    private long networkTimeMs;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse res) {
        networkResponse = res;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    /* package */ void setNetworkTimeMs(long ms) {
        networkTimeMs = ms;
    }
}
