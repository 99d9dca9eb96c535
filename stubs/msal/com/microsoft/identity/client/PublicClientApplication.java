/*
 * Stand-in for MSAL, the Microsoft Authentication Library (com.microsoft.identity.client:msal),
 * used for Azure AD sign-in. A plain sign-in stand-in: the application is created from its JSON
 * configuration file (it must name a client_id and a redirect_uri, or creation fails). Microsoft's
 * sign-in page cannot be shown here: the account a user would sign in with on it is the host's
 * setting "msal.account" (a system property, an e-mail address). With that set, an interactive
 * sign-in signs that account in and hands back an access token for the configured app (audience
 * client_id), the tenant of the configuration's authority (tid), the account (upn) and the scopes
 * asked for (scp); the token is not signed, as no Microsoft key exists here to sign it. With no
 * account set, the sign-in fails with "device_network_not_available", as MSAL reports when the
 * Microsoft sign-in service cannot be reached. The signed-in account is kept until sign-out, in
 * memory only. Callbacks arrive later on the main thread.
 */
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

public class PublicClientApplication implements IPublicClientApplication {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(1);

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
        MAIN.post(() -> listener.onCreated(new SingleAccountApplication(config)));
    }

    private static final class SingleAccountApplication extends PublicClientApplication implements ISingleAccountPublicClientApplication {

        private final JSONObject config;
        private IAccount account;

        SingleAccountApplication(JSONObject config) {
            this.config = config;
        }

        @Override
        public void getCurrentAccountAsync(@NonNull CurrentAccountCallback callback) {
            IAccount current = account;
            MAIN.post(() -> callback.onAccountLoaded(current));
        }

        @Override
        public void signIn(@NonNull Activity activity, @Nullable String loginHint, @NonNull String[] scopes, @NonNull AuthenticationCallback callback) {
            if (scopes == null || scopes.length == 0) {
                MAIN.post(() -> callback.onError(new MsalException("invalid_parameter", "At least one scope is required")));
                return;
            }
            if (account != null) {
                MAIN.post(() -> callback.onError(new MsalException("invalid_parameter", "An account is already signed in; sign it out first")));
                return;
            }
            String username = System.getProperty("msal.account");
            if (username == null || username.trim().isEmpty()) {
                MAIN.post(() -> callback.onError(new MsalException("device_network_not_available", "The Microsoft sign-in service could not be reached")));
                return;
            }
            String accessToken = newAccessToken(username.trim(), scopes);
            account = new IAccount() {
            };
            MAIN.post(() -> callback.onSuccess(() -> accessToken));
        }

        @Override
        public void signOut(@NonNull SignOutCallback callback) {
            if (account == null) {
                MAIN.post(() -> callback.onError(new MsalException("no_current_account", "There is no signed-in account to sign out")));
                return;
            }
            account = null;
            MAIN.post(callback::onSignOut);
        }

        /** An access token (a JWT) for the configured app, of the authority's tenant, naming the user. */
        private String newAccessToken(String username, String[] scopes) {
            long now = System.currentTimeMillis() / 1000;
            JSONObject header = new JSONObject();
            JSONObject claims = new JSONObject();
            try {
                header.put("alg", "none").put("typ", "JWT");
                claims.put("aud", config.optString("client_id"));
                claims.put("tid", tenant());
                claims.put("upn", username);
                claims.put("scp", String.join(" ", scopes));
                claims.put("iat", now);
                claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            return encoder.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        }

        /** The tenant of the configuration's first authority ("common" when it names none). */
        private String tenant() {
            JSONArray authorities = config.optJSONArray("authorities");
            JSONObject audience = authorities != null && authorities.optJSONObject(0) != null
                    ? authorities.optJSONObject(0).optJSONObject("audience") : null;
            String tenant = audience != null ? audience.optString("tenant_id") : "";
            return tenant.isEmpty() ? "common" : tenant;
        }
    }
}
