/*
 * Drives the support flow end to end: sign in, open the support screen from the drawer, choose a
 * feature, type the feedback, send it from the toolbar menu, and expect the confirmation dialog.
 */
package com.privatra.collpoll.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.settings.Steps;
import com.privatra.collpoll.support.activity.CollPollSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback to app support from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /** The user picks the feature the feedback is about, writes it and sends it; support answers with a ticket. */
    @Test
    public void feedbackIsSent() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.collpollSupportButton);
        // Waits up to five seconds for the support screen to start, and the assertion below fails
        // if none appears.
        CollPollSupportActivity support = Host.nextOf(CollPollSupportActivity.class, 5000);
        assertNotNull(support);
        Spinner features = support.findViewById(R.id.spinnerFeatureList);
        // The feature list fills later, so the test polls for up to ten seconds until the spinner
        // has an adapter with exactly four entries. Only then does it select one.
        assertTrue(Host.waitFor(() -> features.getAdapter() != null && features.getAdapter().getCount() == 4, 10000));
        // Index 1 is the second of those four features. Any index from 0 to 3 is in range.
        features.setSelection(1);
        Host.type(support, R.id.editTextCollPollSupport, "The classroom tab does not refresh after a new post.");
        Steps.menu(support, R.id.action_send);
        assertTrue(Steps.dialogShows("Thank you. Your message has been sent to support."));
    }
}
