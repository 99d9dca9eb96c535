package com.privatra.collpoll.auth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** From the launcher: the tour, log in, the seeded college, e-mail and password, then home with its cards. */
    @Test
    public void newUserSignsInAndLandsOnHome() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        assertTrue(home instanceof HomeActivity);
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Founders' Day"), 10000));
    }
}
