/*
 * Stand-in for MSAL's AuthenticationCallback (see PublicClientApplication): the outcome of an
 * interactive sign-in.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
