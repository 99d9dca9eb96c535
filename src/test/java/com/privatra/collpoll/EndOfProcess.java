package com.privatra.collpoll;

import android.app.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * Host part: Robolectric ends each test's process by calling Application.onTerminate, but the app's requests still on
 * their way would answer into the next test. This shadow (named in robolectric.properties) cancels them, so they
 * answer no one, as with a process that is gone, stops the queue's threads, and takes its screens' windows away
 * (Host.endProcess).
 */
@Implements(Application.class)
public class EndOfProcess extends ShadowApplication {
    @RealObject
    private Application realApplication;

    @Implementation
    protected void onTerminate() {
        Host.endProcess();
        if (realApplication instanceof CollPollApplication) {
            ((CollPollApplication) realApplication).getRequestQueue().cancelAll(request -> true);
            ((CollPollApplication) realApplication).getRequestQueue().stop();
        }
    }
}
