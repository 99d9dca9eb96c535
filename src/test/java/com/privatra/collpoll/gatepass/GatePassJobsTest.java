package com.privatra.collpoll.gatepass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.stub.backend.GatePassRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatePassJobsTest {

    /**
     * The guard opens the gate-pass console from the drawer; it connects to the live feed, and a student's punch
     * at the gate (the gate's device is the stand-in's) shows up on the console.
     */
    @Test
    public void guardSeesALivePunch() {
        Activity home = Host.signIn("arjun.nair@riverside.example", "Arjun@2024");
        GatePassActivity console = Steps.openDrawerItem(home, R.id.gatePassConsoleLinearLayout, GatePassActivity.class);
        assertNotNull(console);
        assertTrue(Host.screenText(console), Steps.waitForText(console, "Connection established", 10000));
        GatePassRoutes.punch(Host.backend().getState(), 5001, "OUT");
        assertTrue(Host.screenText(console), Steps.waitForText(console, "Asha Rao", 10000));
        assertTrue(Host.screenText(console), Host.screenText(console).contains("RIT21CS042"));
    }
}
