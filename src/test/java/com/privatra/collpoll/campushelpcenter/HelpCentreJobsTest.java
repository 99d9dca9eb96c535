package com.privatra.collpoll.campushelpcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The campus help centre, from home's help-centre tab, its FAB and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreJobsTest {

    /** C1 and C3: the student's own requests on the tab; one opens with its details and work flow. */
    @Test
    public void studentSeesOwnRequestsAndOpensOne() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Steps.tapText(home, "Room repair");
        Activity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("Hostel office"), 10000));
    }
}
