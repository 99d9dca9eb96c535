/*
 * Stand-in for Play Core's in-app update AppUpdateManager (com.google.android.play:app-update, an
 * app-store service), which asks the Play Store whether a newer version of the app is out and runs
 * the update flow. The app-store stand-in (AppUpdateManagerFactory) always reports that no update
 * is available.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {

    @NonNull
    Task<AppUpdateInfo> getAppUpdateInfo();

    /**
     * Starts the update flow for the given info; returns false when the info offers no update of
     * that type, so no flow is started.
     */
    boolean startUpdateFlowForResult(@NonNull AppUpdateInfo appUpdateInfo, int appUpdateType, @NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException;

    @NonNull
    Task<Void> completeUpdate();

    void registerListener(@NonNull InstallStateUpdatedListener listener);

    void unregisterListener(@NonNull InstallStateUpdatedListener listener);
}
