/*
 * Stand-in for the AWS Mobile Client (com.amazonaws:aws-android-sdk-mobile-client), the Cognito
 * user-pool sign-in of colleges that use it. A plain sign-in stand-in: the Cognito service and its
 * hosted sign-in pages cannot be reached from here, so the client signs in the user it is given
 * (the college's server has checked the password first) and hands back an ID token naming the
 * user pool (issuer), the app client (audience) and the user (cognito:username). The token is not
 * signed: no Cognito key exists here to sign it. The session is kept, as the real client keeps it,
 * in the app's own preferences, so a new install starts signed out. The hosted sign-in page (the
 * Google and Azure providers of a user pool) can't be shown: the account a user would sign in with
 * on it is the host's setting "cognito.hostedui.account" (a system property, an e-mail address);
 * with none set the user leaves the page without signing in. Callbacks arrive later on the main
 * thread.
 */
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.config.AWSConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AWSMobileClient {

    private static final String SESSION_PREFERENCES = "CognitoIdentityProviderCache";
    private static final String ID_TOKEN = "idToken";
    private static final long TOKEN_LIFETIME_SECONDS = TimeUnit.HOURS.toSeconds(1);

    private static AWSMobileClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AWSConfiguration configuration;
    private Context context;

    private AWSMobileClient() {
    }

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    /**
     * Reads the user-pool settings (CognitoUserPool: PoolId, AppClientId, Region). A configuration
     * without them fails. The user is signed in when a session was kept.
     */
    public void initialize(Context context, AWSConfiguration awsConfiguration, Callback<UserStateDetails> callback) {
        JSONObject pool = awsConfiguration != null ? awsConfiguration.optJsonObject("CognitoUserPool") : null;
        if (context == null || pool == null || pool.optString("PoolId").isEmpty() || pool.optString("AppClientId").isEmpty()) {
            post(() -> callback.onError(new IllegalArgumentException("The configuration has no Cognito user pool")));
            return;
        }
        synchronized (this) {
            configuration = awsConfiguration;
            this.context = context.getApplicationContext();
        }
        UserState state = idToken() != null ? UserState.SIGNED_IN : UserState.SIGNED_OUT;
        post(() -> callback.onResult(new UserStateDetails(state, Collections.emptyMap())));
    }

    /**
     * The hosted sign-in page of the configured Cognito domain, through the identity provider the
     * options name: the user signs in there with the account of the "cognito.hostedui.account"
     * setting and becomes a federated user of the pool (SIGNED_IN, with the ID token in the details).
     */
    public void showSignIn(Activity callingActivity, SignInUIOptions signInUIOptions, Callback<UserStateDetails> callback) {
        JSONObject pool;
        synchronized (this) {
            pool = configuration != null ? configuration.optJsonObject("CognitoUserPool") : null;
        }
        if (pool == null) {
            post(() -> callback.onError(new IllegalStateException("AWSMobileClient is not initialized")));
            return;
        }
        String account = System.getProperty("cognito.hostedui.account");
        if (account == null || account.trim().isEmpty()) {
            post(() -> callback.onResult(new UserStateDetails(UserState.SIGNED_OUT, Collections.emptyMap())));
            return;
        }
        HostedUIOptions hostedUI = signInUIOptions != null ? signInUIOptions.getHostedUIOptions() : null;
        String provider = hostedUI != null && hostedUI.getIdentityProvider() != null ? hostedUI.getIdentityProvider() : "Cognito";
        String token = newIdToken(pool, provider + "_" + account.trim(), account.trim(), provider);
        session().edit().putString(ID_TOKEN, token).commit();
        post(() -> callback.onResult(new UserStateDetails(UserState.SIGNED_IN, Collections.singletonMap("token", token))));
    }

    /** Signs the user in to the configured user pool; the result is DONE, with an ID token. */
    public void signIn(String username, String password, Map<String, String> validationData, Callback<SignInResult> callback) {
        JSONObject pool;
        synchronized (this) {
            pool = configuration != null ? configuration.optJsonObject("CognitoUserPool") : null;
        }
        if (pool == null) {
            post(() -> callback.onError(new IllegalStateException("AWSMobileClient is not initialized")));
            return;
        }
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            post(() -> callback.onError(new IllegalArgumentException("A user name and a password are required")));
            return;
        }
        String token = newIdToken(pool, username.trim(), null, null);
        session().edit().putString(ID_TOKEN, token).commit();
        post(() -> callback.onResult(new SignInResult(SignInState.DONE)));
    }

    /** Answers the code challenge of a sign-in that is waiting for one; none ever is. */
    public void confirmSignIn(String signInChallengeResponse, Callback<SignInResult> callback) {
        post(() -> callback.onError(new IllegalStateException("There is no sign-in waiting for a code")));
    }

    /** The signed-in user's tokens; throws, as the real client does, when no user is signed in. */
    public Tokens getTokens() throws Exception {
        String token = idToken();
        if (token == null) {
            throw new Exception("No cached session.");
        }
        return new Tokens(token);
    }

    public void signOut() {
        SharedPreferences session = session();
        if (session != null) {
            session.edit().remove(ID_TOKEN).commit();
        }
    }

    private String idToken() {
        SharedPreferences session = session();
        return session != null ? session.getString(ID_TOKEN, null) : null;
    }

    private synchronized SharedPreferences session() {
        return context != null ? context.getSharedPreferences(SESSION_PREFERENCES, Context.MODE_PRIVATE) : null;
    }

    /**
     * A JWT (header, claims, empty signature) as Cognito's ID tokens are laid out; a federated user
     * (signed in through an identity provider) has the provider's e-mail and identities claims.
     */
    private static String newIdToken(JSONObject pool, String username, String email, String provider) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject();
        JSONObject claims = new JSONObject();
        try {
            header.put("alg", "none");
            header.put("typ", "JWT");
            claims.put("iss", "https://cognito-idp." + pool.optString("Region") + ".amazonaws.com/" + pool.optString("PoolId"));
            claims.put("aud", pool.optString("AppClientId"));
            claims.put("token_use", "id");
            claims.put("cognito:username", username);
            claims.put("auth_time", now);
            claims.put("iat", now);
            claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
            if (provider != null) {
                claims.put("email", email);
                JSONObject identity = new JSONObject();
                identity.put("providerName", provider);
                claims.put("identities", new org.json.JSONArray().put(identity));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
