/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose service cannot be
 * reached from here. Logged events and user properties are kept in memory for the life of the
 * process and written to the log; nothing is uploaded.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records one event with a copy of its parameters. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Bundle copy = params != null ? new Bundle(params) : new Bundle();
        synchronized (events) {
            events.add(Pair.create(name, copy));
        }
        Log.i(TAG, "event " + name + " " + copy);
    }

    /** A null value removes the property. */
    public void setUserProperty(@NonNull String name, @Nullable String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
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
