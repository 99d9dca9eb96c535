/*
 * Stand-in for the AWS Mobile Client (com.amazonaws:aws-android-sdk-mobile-client), the Cognito
 * user-pool sign-in of colleges that use it. A plain sign-in stand-in: the client initialises from
 * its configuration with no user signed in, and since the Cognito service and its hosted sign-in
 * pages cannot be reached from here, every sign-in (password, hosted UI, code confirmation) reports
 * an error, so no session and no tokens ever exist. Callbacks arrive later on the main thread.
 */
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.config.AWSConfiguration;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

public final class AWSMobileClient {

    private static AWSMobileClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AWSConfiguration configuration;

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
     * without them fails.
     */
    public void initialize(Context context, AWSConfiguration awsConfiguration, Callback<UserStateDetails> callback) {
        JSONObject pool = awsConfiguration != null ? awsConfiguration.optJsonObject("CognitoUserPool") : null;
        if (context == null || pool == null || pool.optString("PoolId").isEmpty() || pool.optString("AppClientId").isEmpty()) {
            post(() -> callback.onError(new IllegalArgumentException("The configuration has no Cognito user pool")));
            return;
        }
        synchronized (this) {
            configuration = awsConfiguration;
        }
        post(() -> callback.onResult(signedOut()));
    }

    /** Opens the hosted sign-in page of the configured Cognito domain. */
    public void showSignIn(Activity callingActivity, SignInUIOptions signInUIOptions, Callback<UserStateDetails> callback) {
        post(() -> callback.onError(unreachable("The Cognito hosted sign-in page")));
    }

    public void signIn(String username, String password, Map<String, String> validationData, Callback<SignInResult> callback) {
        post(() -> callback.onError(unreachable("The Cognito user pool")));
    }

    /** Answers the code challenge of a sign-in that is waiting for one; none ever is. */
    public void confirmSignIn(String signInChallengeResponse, Callback<SignInResult> callback) {
        post(() -> callback.onError(new IllegalStateException("There is no sign-in waiting for a code")));
    }

    /** Throws, as the real client does, when no user is signed in. */
    public Tokens getTokens() throws Exception {
        throw new Exception("No cached session.");
    }

    public void signOut() {
    }

    private Exception unreachable(String what) {
        synchronized (this) {
            if (configuration == null) {
                return new IllegalStateException("AWSMobileClient is not initialized");
            }
        }
        return new Exception(what + " could not be reached");
    }

    private UserStateDetails signedOut() {
        return new UserStateDetails(UserState.SIGNED_OUT, Collections.emptyMap());
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
