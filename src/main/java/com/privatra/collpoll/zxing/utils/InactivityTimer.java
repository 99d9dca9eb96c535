package com.privatra.collpoll.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner screen after five minutes without a scan, so the camera does not run on
 * unattended. onActivity restarts the count; the count is held while the screen is paused.
 */
public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishActivity = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finishActivity);
        handler.postDelayed(finishActivity, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        handler.removeCallbacks(finishActivity);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishActivity);
    }
}
