/*
 * Stand-in for the AWS Mobile Client's Tokens (see AWSMobileClient): the tokens of a signed-in
 * Cognito session.
 */
package com.amazonaws.mobile.client.results;

public class Tokens {

    private final Token idToken;

    public Tokens(String idToken) {
        this.idToken = new Token(idToken);
    }

    public Token getIdToken() {
        return idToken;
    }
}
