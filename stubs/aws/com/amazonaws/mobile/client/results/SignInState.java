/*
 * Stand-in for the AWS Mobile Client's SignInState (see AWSMobileClient): where a sign-in stands.
 */
package com.amazonaws.mobile.client.results;

public enum SignInState {
    /** Signed in. */
    DONE,
    /** A code sent by SMS must be confirmed with confirmSignIn. */
    SMS_MFA
}
