/*
 * Stand-in for the AWS Mobile Client's Callback (see AWSMobileClient): the answer to an
 * asynchronous call.
 */
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
