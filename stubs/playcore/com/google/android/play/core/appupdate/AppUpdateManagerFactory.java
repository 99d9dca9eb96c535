/*
 * Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:app-update is not
 * served here). The manager it makes stands in for the Play Store: the store knows no newer version
 * of this app, so every query answers UPDATE_NOT_AVAILABLE, no update flow starts and no install
 * state ever changes.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    @NonNull
    public static AppUpdateManager create(@NonNull Context context) {
        return new StoreAppUpdateManager();
    }

    private static final class StoreAppUpdateManager implements AppUpdateManager {
        private final Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();

        @NonNull
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
            source.setResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
            return source.getTask();
        }

        @Override
        public boolean startUpdateFlowForResult(@NonNull AppUpdateInfo appUpdateInfo, int appUpdateType, @NonNull Activity activity, int requestCode) {
            return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
        }

        @NonNull
        @Override
        public Task<Void> completeUpdate() {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            source.setException(new IllegalStateException("No update has been downloaded"));
            return source.getTask();
        }

        @Override
        public void registerListener(@NonNull InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(@NonNull InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
