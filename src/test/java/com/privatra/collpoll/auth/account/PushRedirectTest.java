/*
 * Drives push handling two ways in the test sandbox, after signing a user in. A Firebase message
 * goes straight to the messaging service, and the content intent of the notification it posts is
 * started. A launcher intent carrying a post type and id is given to the onboarding screen at
 * creation, then again as a new intent. Each test checks the "feedId" extra of the post detail
 * screen that opens.
 */
package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.notification.gcm.MyFcmListenerService;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A push's verb and ids as the launcher reads them: a comment push opens the post it was made on. */
@RunWith(RobolectricTestRunner.class)
public class PushRedirectTest {

    @Test
    public void commentPushOpensItsPost() {
        // Signing in first means the app is in a signed-in session when the push is opened.
        assertTrue(Host.signIn("asha.rao@riverside.example", "Asha@2024") instanceof HomeActivity);
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", "Meera Iyer tagged you");
        push.putString("gcm.notification.body", "in a comment on Workshop: Git for beginners");
        push.putString("type", "POST");
        push.putString("verbType", "COMMENT_TAG");
        push.putString("id", "77");
        // The comment's id is 77 and its parent is 9005; the test expects feedId 9005, so the
        // detail screen gets the parent post and not the comment.
        push.putString("parentId", "9005");
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after onMessageReceived returns, so the test polls for up
        // to 10 seconds.
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10000));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The intent saved in the notification's PendingIntent is started as a tap on the
        // notification would start it.
        Host.start(shadowOf(shown.contentIntent).getSavedIntent());
        ExpandedDetailsActivity post = Host.nextOf(ExpandedDetailsActivity.class, 10000);
        assertNotNull(post);
        // The default of 0 makes a missing extra fail this check.
        assertEquals(9005, post.getIntent().getIntExtra("feedId", 0));
    }

    /** A second post push handed to the launcher screen while it is open opens that post, not the first again. */
    @Test
    public void secondPushToOpenLauncherOpensItsPost() {
        assertTrue(Host.signIn("asha.rao@riverside.example", "Asha@2024") instanceof HomeActivity);
        ActivityController<OnBoardingActivity> launcher =
                Robolectric.buildActivity(OnBoardingActivity.class, postPush("9001")).setup();
        assertEquals(9001, Host.nextOf(ExpandedDetailsActivity.class, 10000).getIntent().getIntExtra("feedId", 0));
        // The second push goes to the launcher instance that is already open; getting 9001 again
        // here would fail the check below.
        launcher.newIntent(postPush("9002"));
        ExpandedDetailsActivity second = Host.nextOf(ExpandedDetailsActivity.class, 10000);
        assertNotNull(second);
        assertEquals(9002, second.getIntent().getIntExtra("feedId", 0));
    }

    private static Intent postPush(String postId) {
        // Only type and id are set, with no parentId, so the id itself names the post.
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), OnBoardingActivity.class.getName())
                .putExtra("type", "POST").putExtra("id", postId);
    }
}
