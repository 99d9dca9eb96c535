/*
 * Stand-in for MSAL's ISingleAccountPublicClientApplication (see PublicClientApplication): an
 * application that keeps at most one signed-in account.
 */
package com.microsoft.identity.client;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Only the callback forms are declared here; MSAL's interface also has blocking getCurrentAccount,
 * signOut and token-acquiring calls.
 */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {

    void getCurrentAccountAsync(@NonNull CurrentAccountCallback callback);

    void signIn(@NonNull Activity activity, @Nullable String loginHint, @NonNull String[] scopes, @NonNull AuthenticationCallback callback);

    void signOut(@NonNull SignOutCallback callback);

    interface CurrentAccountCallback {
        void onAccountLoaded(@Nullable IAccount activeAccount);

        void onAccountChanged(@Nullable IAccount priorAccount, @Nullable IAccount currentAccount);

        void onError(@NonNull MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(@NonNull MsalException exception);
    }
}
