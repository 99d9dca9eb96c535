package com.privatra.collpoll.leaveconsole;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.academics.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaveConsoleJobsTest {

    /** L1: the leave console (no screen names it; Android starts it as a registered activity); an approver opens a request. */
    @Test
    public void approverListsAndOpensLeaveRequest() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        assertNotNull(home);
        LeaveConsoleActivity console = (LeaveConsoleActivity) Host.start(
                new Intent(RuntimeEnvironment.getApplication(), LeaveConsoleActivity.class));
        assertTrue(Host.waitFor(() -> Host.screenText(console).contains("Arjun Nair"), 10000));
        Screen.tap(console, "Arjun Nair");
        LeaveRequestDetailsActivity details = Host.nextOf(LeaveRequestDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("Reason: Family function"), 10000));
    }
}
