/*
 * Stand-in for MSAL's IAuthenticationResult (see PublicClientApplication): the tokens of a
 * successful sign-in.
 */
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();
}
