package com.privatra.collpoll.components;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.privatra.collpoll.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Screens started for a result, as the system runs them: the started screen knows its caller, and what it sets
 * before it finishes goes back to the caller's onActivityResult. Outside screens (the system's document picker)
 * answer with what a user picks there.
 */
final class ForResult {

    private ForResult() {
    }

    /** The next screen the app asked the system for (waits for it). */
    static Intent nextIntent() {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                10000);
        assertNotNull("no screen was started", next[0]);
        return next[0];
    }

    /** Starts the screen a caller asked for with startActivityForResult. */
    static <A extends Activity> A start(Activity caller, Intent intent, Class<A> cls) {
        assertTrue(intent.toString(), intent.getComponent() != null
                && cls.getName().equals(intent.getComponent().getClassName()));
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** A started screen has finished: its result goes back to its caller. */
    static void answer(Activity caller, Intent startedWith, Activity finished) {
        assertTrue(finished + " is still open", Host.waitFor(finished::isFinishing, 10000));
        shadowOf(caller).receiveResult(startedWith, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An outside screen (no screen of the app) answers the caller. */
    static void answer(Activity caller, Intent startedWith, int resultCode, Intent result) {
        shadowOf(caller).receiveResult(startedWith, resultCode, result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
