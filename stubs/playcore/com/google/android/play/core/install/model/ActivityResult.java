/*
 * Stand-in for Play Core's install ActivityResult codes (com.google.android.play:app-update is not
 * served here): the extra result code an update flow can end with.
 */
package com.google.android.play.core.install.model;

public final class ActivityResult {

    /** The update flow failed. */
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;

    private ActivityResult() {
    }
}
