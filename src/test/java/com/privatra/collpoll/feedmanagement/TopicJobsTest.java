package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.FirebaseMessaging;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.notification.dto.UserTopics;
import com.privatra.collpoll.notification.gcm.MyFcmListenerService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background work that follows a new push token: the user's push topics fetched and taken up. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    /** A new token starts the subscription work: the app takes up its college's and booths' topics, as the server lists them. */
    @Test
    public void newTokenTakesUpTheUsersTopics() {
        Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Context ctx = RuntimeEnvironment.getApplication();
        // On a device WorkManager's start-up provider makes it; Robolectric runs no content provider. This test's
        // WorkManager stands in for it and is let go at the end, so a later test can make its own.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        try {
            String token = FirebaseMessaging.getInstance().getToken().getResult();
            Robolectric.buildService(MyFcmListenerService.class,
                    new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)).create().startCommand(0, 1);
            assertTrue(Host.waitFor(() -> {
                List<UserTopics> topics = Utils.getCachedTopics(ctx);
                List<String> names = topics == null ? List.of() : topics.stream().map(UserTopics::getTopic).collect(Collectors.toList());
                return names.contains("college_101") && names.contains("booth_303");
            }, 10000));
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }
}
