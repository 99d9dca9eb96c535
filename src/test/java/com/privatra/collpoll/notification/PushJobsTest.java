/*
 * Robolectric builds the Firebase listener service and hands it intents shaped like Firebase
 * deliveries: messages carrying notification title and body extras, or a new token. Results are
 * read from the shadow NotificationManager and from the backend's recorded state. Every test signs
 * a user in first, so the service runs with a signed-in app.
 */
package com.privatra.collpoll.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.notification.gcm.MyFcmListenerService;
import com.privatra.collpoll.settings.Steps;
import com.privatra.collpoll.stub.backend.CoreRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Pushes as Firebase delivers them to the signed-in app, and the push token it registers. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Each call builds, creates and starts a fresh service instance (flags 0, start id 1) for just
     * this one intent.
     */
    private static void deliver(Intent intent) {
        Robolectric.buildService(MyFcmListenerService.class, intent).create().startCommand(0, 1);
    }

    /** A fee reminder push shows a system notification; tapping it opens the reminder. */
    @Test
    public void pushIsShownAndOpensItsTarget() {
        Host.signIn("asha.rao@riverside.example", "Asha@2024");
        // The title and body ride in the notification extras; type, verbType and id are data
        // fields that pick the target.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Hostel fee due")
                .putExtra("gcm.notification.body", "Your hostel fee is due on 30 November.")
                .putExtra("type", "FEE")
                .putExtra("verbType", "FEE_REMINDER")
                .putExtra("id", "601");
        deliver(push);
        Context ctx = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Steps.await polls until the first shown notification exists; null means none has
        // appeared yet.
        Notification shown = Steps.await(() -> shadowOf(nm).getAllNotifications().isEmpty() ? null
                : shadowOf(nm).getAllNotifications().get(0));
        assertNotNull(shown);
        assertEquals("Hostel fee due", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your hostel fee is due on 30 November.", shadowOf(shown).getContentText().toString());
        // The PendingIntent's saved intent is what a tap would launch; it is checked as an
        // activity intent and then started directly.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(shadowOf(shown.contentIntent).isActivityIntent());
        Host.start(tap);
        FeeReminderActivity reminder = Host.nextOf(FeeReminderActivity.class, 10000);
        assertNotNull(reminder);
        assertTrue(Steps.shows(reminder, "INR 45,000"));
    }

    /** A second push that comes before the unread count for the first is answered: both are shown, each its own. */
    @Test
    public void twoPushesInARowAreBothShown() {
        Host.signIn("asha.rao@riverside.example", "Asha@2024");
        // One service instance takes both intents, with each push id passed as its start id.
        ServiceController<MyFcmListenerService> service = Robolectric.buildService(MyFcmListenerService.class).create();
        for (String id : new String[]{"601", "602"}) {
            service.withIntent(new Intent("com.google.firebase.MESSAGING_EVENT")
                    .putExtra("gcm.notification.title", "Fee due " + id)
                    .putExtra("gcm.notification.body", "Your fee is due.")
                    .putExtra("type", "FEE")
                    .putExtra("verbType", "FEE_REMINDER")
                    .putExtra("id", id)).startCommand(0, Integer.parseInt(id));
        }
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until exactly two notifications are shown, so the second push did not replace the
        // first.
        assertTrue(Host.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 2, 10000));
        // Looking them up by 601 and 602 expects each notification's id to be its push's id.
        assertEquals("Fee due 601", shadowOf(shadowOf(nm).getNotification(601)).getContentTitle().toString());
        assertEquals("Fee due 602", shadowOf(shadowOf(nm).getNotification(602)).getContentTitle().toString());
    }

    /** When Firebase hands the app a new token, the app registers it with the college's server for the user. */
    @Test
    public void newTokenIsRegistered() {
        Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        // On a device WorkManager's start-up provider initialises it; Robolectric runs no content provider.
        try {
            // A second initialize in the same JVM throws IllegalStateException, which is caught
            // below.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) {
            // Another test of this JVM did it.
        }
        // getResult reads the task's result straight away, without waiting for the task to finish.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        // Polls the backend's push tokens recorded under 6001 until the delivered token is among
        // them.
        assertTrue(Host.waitFor(() -> CoreRoutes.pushTokens(Host.backend().getState(), 6001).contains(token), 10000));
    }
}
