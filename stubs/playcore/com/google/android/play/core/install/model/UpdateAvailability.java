/*
 * Stand-in for Play Core's UpdateAvailability (com.google.android.play:app-update; see
 * AppUpdateManagerFactory): what the store says about a newer version.
 */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    /** An update started earlier is still downloading or waiting to be installed. */
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    private UpdateAvailability() {
    }
}
