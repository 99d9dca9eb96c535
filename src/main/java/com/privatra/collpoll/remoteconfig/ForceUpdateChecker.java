/*
 * Reads a fixed set of Remote Config values and hands them to a listener. A caller starts it
 * through with(context), then the Builder, then check(), or builds an instance and calls check()
 * itself. check() applies a one-hour minimum fetch interval and starts fetchAndActivate. When that
 * task completes, handleFetchResult either copies every known parameter into a Bundle for
 * onUpdateNeeded, or logs the failure with the stored user's details and calls loadWithDefault.
 * The user is read once in the constructor and is used only for that failure log.
 */
package com.privatra.collpoll.remoteconfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Objects;

/**
 * Fetches the flags defined in Remote Config and hands them to the listener.
 */
public class ForceUpdateChecker {
    /**
     * The context is used both for the user lookup and, in check(), as the Activity that scopes
     * the completion listener, so it must be an Activity by the time check() runs or the cast
     * throws ClassCastException.
     */
    private Context context;
    private OnUpdateNeededListener listener;
    /**
     * Each key constant is both the Remote Config parameter name that is read and the Bundle key
     * the listener reads it back under, so renaming one changes both sides.
     */
    public static final String KEY_RECOMMENDED_UPDATE = "android_recommended_update";
    public static final String KEY_FORCE_UPDATE_REQUIRED = "android_force_update_required";
    public static final String KEY_USE_VERSION_2 = "android_use_version_2";
    public static final String KEY_RETAIN_INSTANCES = "android_retain_instances";
    public static final String KEY_ELIGIBLE_INSTANCES = "android_eligible_instances";

    public static final String KEY_LATEST_VERSION = "android_force_update_latest_version";

    public static final String KEY_PUSH_NOTIFICATION_STATUS = "android_push_notification_status";

    public static final String IN_APP_RATING_STATUS = "android_in_app_rating";

    public static final String IN_APP_RATING_INTERVAL = "android_app_rating_interval";

    public static final String KEY_SESSION_GMEET_STATUS = "android_session_gmeet_status";

    public static final String IN_APP_RATING_INSTANCES = "android_app_rating_instances";

    public static final String KEY_RETAIN_VERSION = "android_force_update_retain_version";
    public static final String KEY_LATEST_VERSION_CONTENT = "android_force_update_latest_version_content";

    public static final String MESS_CONSOLE_QR_INTERVAL = "android_mess_qr_interval";

    /**
     * Captured once at construction, so later changes to the stored user are not seen by this
     * instance; it may be null, and both helpers below then return null.
     */
    private User user;

    public ForceUpdateChecker(@NonNull Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        user = Utils.getUserDetails(context);
        listener = onUpdateNeededListener;
    }

    private String collegeName() {
        if (user != null) {
            return user.getCollegeName();
        }
        return null;
    }

    /**
     * The guard keeps a missing ukid as a real null; String.valueOf on a null Object would
     * otherwise pass the four-letter text "null" to the log.
     */
    private String ukidText() {
        if (user != null && user.getUkid() != null) {
            return String.valueOf(user.getUkid());
        }
        return null;
    }

    /**
     * For each completed fetch exactly one of these is called: onUpdateNeeded with the filled
     * Bundle on success, loadWithDefault on failure.
     */
    public interface OnUpdateNeededListener {
        void onUpdateNeeded(Bundle remoteValues);
        void loadWithDefault();
    }

    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * The listener is optional; with none set, a fetch still runs and activates values, but nobody
     * is notified.
     */
    public static class Builder {
        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Returns as soon as the fetch has started; the listener is called later, on completion.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }

    /**
     * On success, copies 14 parameters into the Bundle, as booleans, strings or a long. A
     * parameter missing from both remote and default values comes back as the library's static
     * default (false, empty string or 0), not as an absent key.
     */
    private void handleFetchResult(FirebaseRemoteConfig mFirebaseRemoteConfig, Task<Boolean> task) {
        if (task.isSuccessful()) {
            Bundle remoteValues = new Bundle();
            remoteValues.putBoolean(KEY_RECOMMENDED_UPDATE, mFirebaseRemoteConfig.getBoolean(KEY_RECOMMENDED_UPDATE));
            remoteValues.putBoolean(KEY_FORCE_UPDATE_REQUIRED, mFirebaseRemoteConfig.getBoolean(KEY_FORCE_UPDATE_REQUIRED));
            remoteValues.putBoolean(KEY_USE_VERSION_2, mFirebaseRemoteConfig.getBoolean(KEY_USE_VERSION_2));
            remoteValues.putBoolean(IN_APP_RATING_STATUS, mFirebaseRemoteConfig.getBoolean(IN_APP_RATING_STATUS));
            remoteValues.putString(KEY_ELIGIBLE_INSTANCES, mFirebaseRemoteConfig.getString(KEY_ELIGIBLE_INSTANCES));
            remoteValues.putString(KEY_RETAIN_INSTANCES, mFirebaseRemoteConfig.getString(KEY_RETAIN_INSTANCES));
            remoteValues.putString(KEY_LATEST_VERSION, mFirebaseRemoteConfig.getString(KEY_LATEST_VERSION));
            remoteValues.putString(KEY_RETAIN_VERSION, mFirebaseRemoteConfig.getString(KEY_RETAIN_VERSION));
            remoteValues.putString(KEY_LATEST_VERSION_CONTENT, mFirebaseRemoteConfig.getString(KEY_LATEST_VERSION_CONTENT));
            remoteValues.putBoolean(KEY_SESSION_GMEET_STATUS, mFirebaseRemoteConfig.getBoolean(KEY_SESSION_GMEET_STATUS));
            remoteValues.putBoolean(KEY_PUSH_NOTIFICATION_STATUS, mFirebaseRemoteConfig.getBoolean(KEY_PUSH_NOTIFICATION_STATUS));
            remoteValues.putLong(IN_APP_RATING_INTERVAL, mFirebaseRemoteConfig.getLong(IN_APP_RATING_INTERVAL));
            remoteValues.putString(IN_APP_RATING_INSTANCES, mFirebaseRemoteConfig.getString(IN_APP_RATING_INSTANCES));
            remoteValues.putString(MESS_CONSOLE_QR_INTERVAL, mFirebaseRemoteConfig.getString(MESS_CONSOLE_QR_INTERVAL));

            if (Objects.nonNull(listener)) {
                listener.onUpdateNeeded(remoteValues);
            }
        } else {
            // A failed fetch reaches the listener only through loadWithDefault, after the failure
            // is logged with the cached ukid and college name.
            RegisterLog.Companion.registerInfoLog(ForceUpdateChecker.class.getSimpleName(), AnalyticsTypes.LOGIN_FIREBASE_FAILURE, "Task unsuccessful", ukidText(), collegeName());
            if (Objects.nonNull(listener)) {
                listener.loadWithDefault();
            }
        }
    }

    /**
     * If no FirebaseApp is initialized for this context, nothing is fetched and neither listener
     * method is ever called.
     */
    public void check() {
        if (!FirebaseApp.getApps(context).isEmpty()) {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // With 3600 seconds, a fetchAndActivate within one hour of the last successful fetch
            // is served from cached values rather than the server.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // An Activity-scoped listener is removed when that Activity stops, so a fetch that
            // completes after onStop never reaches handleFetchResult.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener((Activity) context, task -> handleFetchResult(mFirebaseRemoteConfig, task));
        }
    }
}
