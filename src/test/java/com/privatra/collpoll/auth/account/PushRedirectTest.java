package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.notification.gcm.MyFcmListenerService;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push's verb and ids as the launcher reads them: a comment push opens the post it was made on. */
@RunWith(RobolectricTestRunner.class)
public class PushRedirectTest {

    @Test
    public void commentPushOpensItsPost() {
        assertTrue(Host.signIn("asha.rao@riverside.example", "Asha@2024") instanceof HomeActivity);
        Bundle push = new Bundle();
        push.putString("gcm.notification.title", "Meera Iyer tagged you");
        push.putString("gcm.notification.body", "in a comment on Workshop: Git for beginners");
        push.putString("type", "POST");
        push.putString("verbType", "COMMENT_TAG");
        push.putString("id", "77");
        push.putString("parentId", "9005");
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Host.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10000));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Host.start(shadowOf(shown.contentIntent).getSavedIntent());
        ExpandedDetailsActivity post = Host.nextOf(ExpandedDetailsActivity.class, 10000);
        assertNotNull(post);
        assertEquals(9005, post.getIntent().getIntExtra("feedId", 0));
    }
}
