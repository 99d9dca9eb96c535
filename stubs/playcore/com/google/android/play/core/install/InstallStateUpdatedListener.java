/*
 * Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play:app-update is not
 * served here): told each time the state of an update install changes.
 */
package com.google.android.play.core.install;

import androidx.annotation.NonNull;

public interface InstallStateUpdatedListener {
    void onStateUpdate(@NonNull InstallState state);
}
