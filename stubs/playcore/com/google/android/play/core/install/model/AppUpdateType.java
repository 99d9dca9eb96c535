/*
 * Stand-in for Play Core's AppUpdateType (com.google.android.play:app-update; see
 * AppUpdateManagerFactory).
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    /** The update downloads in the background while the app is used. */
    public static final int FLEXIBLE = 0;
    /** The update blocks the app until it is installed. */
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
