/*
 * Stand-in for FirebaseApp (com.google.firebase:firebase-common), whose Firebase project cannot be
 * reached from here. It holds the default app once the application has initialised it with
 * initializeApp(context) in its onCreate; getApps then lists it, so callers such as the
 * remote-config update check go ahead. Before that, getApps is empty, as it is when Firebase was
 * never set up.
 */
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseApp {

    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    /** Initialises the default app, or returns it when it already exists. */
    @NonNull
    public static FirebaseApp initializeApp(@NonNull Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                defaultApp = new FirebaseApp();
            }
            return defaultApp;
        }
    }

    @NonNull
    public static List<FirebaseApp> getApps(@NonNull Context context) {
        synchronized (LOCK) {
            return defaultApp == null ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(defaultApp));
        }
    }
}
