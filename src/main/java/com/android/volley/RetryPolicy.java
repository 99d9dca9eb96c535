package com.android.volley;

/**
 * Retry policy for a request.
 */
public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param error The error code of the last attempt.
     * @throws com.android.volley.VolleyError - In the event that the retry could not be performed (for example if we ran out of attempts),
     *                        this method should throw the exception.
     */
    void retry(VolleyError error) throws VolleyError;
}
