/*
 * Stand-in for the AWS Mobile Client's Token (see AWSMobileClient): one JSON web token of a Cognito
 * session.
 */
package com.amazonaws.mobile.client.results;

public class Token {

    private final String tokenString;

    public Token(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
