/*
 * Stand-in for the AWS Mobile Client's UserState (see AWSMobileClient): whether a user is signed in
 * to the Cognito user pool.
 */
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN,
    SIGNED_OUT
}
