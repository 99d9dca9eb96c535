package com.privatra.collpoll.campushelpcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre's resolver side, from the drawer's service administration item. */
@RunWith(RobolectricTestRunner.class)
public class ResolverJobsTest {

    static CHCResolverHistoryActivity queue(String loginId, String password) {
        Activity home = Host.signIn(loginId, password);
        Host.tap(home, R.id.serviceAdministrationLinearLayout);
        CHCResolverHistoryActivity queue = Host.nextOf(CHCResolverHistoryActivity.class, 5000);
        assertNotNull(queue);
        return queue;
    }

    /** R1: the administrator's pending queue; approving a room repair passes it on to the maintenance team. */
    @Test
    public void resolverApprovesPendingRequest() {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Host.screenText(queue).contains("Wi-Fi access"), 10000));
        Steps.tapText(queue, "Approve");
        Steps.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.screenText(queue), Host.waitFor(() -> !Host.screenText(queue).contains("Approve"), 10000));
    }
}
