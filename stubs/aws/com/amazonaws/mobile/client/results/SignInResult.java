/*
 * Stand-in for the AWS Mobile Client's SignInResult (see AWSMobileClient): the outcome of signIn or
 * confirmSignIn.
 */
package com.amazonaws.mobile.client.results;

public class SignInResult {

    private final SignInState signInState;

    public SignInResult(SignInState signInState) {
        this.signInState = signInState;
    }

    public SignInState getSignInState() {
        return signInState;
    }
}
