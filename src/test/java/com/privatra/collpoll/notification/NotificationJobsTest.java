/*
 * Robolectric tests that sign a student in, open the notification centre from the home toolbar
 * menu and tap a list row by its text. Each test then waits for the activity that the row opens
 * and checks its content. The fee reminder test goes on to tap acknowledge and expects the screen
 * to say so.
 */
package com.privatra.collpoll.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.settings.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification centre from the home toolbar, its entries opening their targets. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * Shared entry point: sign in, open the toolbar action, then wait up to 5 seconds for the
     * notification screen.
     */
    private NotificationActivity openNotifications() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Steps.menu(home, R.id.action_notifications);
        NotificationActivity notifications = Host.nextOf(NotificationActivity.class, 5000);
        assertNotNull(notifications);
        return notifications;
    }

    /** The list shows the user's notifications; a post's entry opens the post. */
    @Test
    public void postNotificationOpensThePost() {
        NotificationActivity notifications = openNotifications();
        // The row is matched by its text, and the result of the tap is asserted.
        assertTrue(Steps.tapRow((ListView) notifications.findViewById(R.id.notification_LV), "Library hours extended"));
        ExpandedDetailsActivity post = Host.nextOf(ExpandedDetailsActivity.class, 5000);
        assertNotNull(post);
        assertTrue(Steps.shows(post, "central library stays open until 11 pm"));
    }

    /** The fee reminder's entry opens its details, and the user acknowledges it. */
    @Test
    public void feeReminderIsAcknowledged() {
        NotificationActivity notifications = openNotifications();
        assertTrue(Steps.tapRow((ListView) notifications.findViewById(R.id.notification_LV), "hostel fee"));
        FeeReminderActivity reminder = Host.nextOf(FeeReminderActivity.class, 5000);
        assertNotNull(reminder);
        assertTrue(Steps.shows(reminder, "INR 45,000"));
        // The acknowledgement is checked on the same reminder screen, with no further navigation.
        Host.tap(reminder, R.id.acknowledgeButton);
        assertTrue(Steps.shows(reminder, "Acknowledged"));
    }
}
