/*
 * Stand-in for Play Core's AppUpdateInfo (com.google.android.play:app-update; see
 * AppUpdateManagerFactory): what the store said about a newer version of the app.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** One of the UpdateAvailability values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
