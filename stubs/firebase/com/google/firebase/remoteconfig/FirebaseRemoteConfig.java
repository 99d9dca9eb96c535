/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose service cannot
 * be reached from here. There is no Remote Config server to reach, so a fetch fails as it does on a
 * device without network: the task completes unsuccessfully and its listeners still run on the main
 * thread. The values read then are the defaults, since nothing was ever fetched or activated and
 * the app sets no in-app defaults: false, "" and 0.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public class FirebaseRemoteConfig {

    private static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Takes the settings; with no server to fetch from, they change nothing. */
    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /**
     * Fetches the remote values and activates them. With no server reachable the task fails and
     * the current values stay in force.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setException(new IOException("The Remote Config server could not be reached"));
        return source.getTask();
    }

    public boolean getBoolean(@NonNull String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    @NonNull
    public String getString(@NonNull String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    public long getLong(@NonNull String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }
}
