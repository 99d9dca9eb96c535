/*
 * Stand-in for MSAL's IPublicClientApplication (see PublicClientApplication).
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {

    /** Told when a single-account application has been created from its configuration. */
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
