package com.privatra.collpoll.booth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoinBoothJobsTest {

    /** From the drawer, the top booths to join; a tap on "Request to join" of an open booth joins it. */
    @Test
    public void studentJoinsAnOpenBooth() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        JoinBoothActivity booths = Steps.openDrawerItem(home, R.id.joinBoothLinearLayout, JoinBoothActivity.class);
        assertNotNull(booths);
        assertTrue(Host.screenText(booths), Steps.waitForText(booths, "Photography Club", 10000));
        Steps.tapText(booths, "Request to join");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("Photography Club"), 10000));
    }
}
