/*
 * Stand-in for Play Core's InstallState (com.google.android.play:app-update; see
 * AppUpdateManagerFactory): the progress of an update being downloaded or installed.
 */
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    /** One of the InstallStatus values. */
    public int installStatus() {
        return installStatus;
    }
}
