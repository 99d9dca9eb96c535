/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose service cannot be
 * reached from here. Logged events and user properties are written to the log; nothing is kept or
 * uploaded.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";

        protected Event() {
        }
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";

        protected Param() {
        }
    }
}
