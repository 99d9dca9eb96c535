/*
 * Stand-in for MSAL, the Microsoft Authentication Library (com.microsoft.identity.client:msal),
 * used for Azure AD sign-in. A plain sign-in stand-in: the application is created from its JSON
 * configuration file (it must name a client_id and a redirect_uri, or creation fails), no account
 * is ever signed in, and an interactive sign-in fails with "device_network_not_available", as MSAL
 * reports when the Microsoft sign-in service cannot be reached. Callbacks arrive later on the main
 * thread.
 */
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PublicClientApplication implements IPublicClientApplication {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PublicClientApplication() {
    }

    public static void createSingleAccountPublicClientApplication(@NonNull Context context, @NonNull File configFile,
                                                                  @NonNull ISingleAccountApplicationCreatedListener listener) {
        JSONObject config;
        try {
            config = new JSONObject(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            MAIN.post(() -> listener.onError(new MsalException("invalid_configuration", "The configuration file could not be read: " + e.getMessage())));
            return;
        }
        if (config.optString("client_id").isEmpty() || config.optString("redirect_uri").isEmpty()) {
            MAIN.post(() -> listener.onError(new MsalException("invalid_configuration", "The configuration must name a client_id and a redirect_uri")));
            return;
        }
        MAIN.post(() -> listener.onCreated(new SingleAccountApplication()));
    }

    private static final class SingleAccountApplication extends PublicClientApplication implements ISingleAccountPublicClientApplication {

        @Override
        public void getCurrentAccountAsync(@NonNull CurrentAccountCallback callback) {
            MAIN.post(() -> callback.onAccountLoaded(null));
        }

        @Override
        public void signIn(@NonNull Activity activity, @Nullable String loginHint, @NonNull String[] scopes, @NonNull AuthenticationCallback callback) {
            if (scopes == null || scopes.length == 0) {
                MAIN.post(() -> callback.onError(new MsalException("invalid_parameter", "At least one scope is required")));
                return;
            }
            MAIN.post(() -> callback.onError(new MsalException("device_network_not_available", "The Microsoft sign-in service could not be reached")));
        }

        @Override
        public void signOut(@NonNull SignOutCallback callback) {
            MAIN.post(() -> callback.onError(new MsalException("no_current_account", "There is no signed-in account to sign out")));
        }
    }
}
