package com.privatra.collpoll.auth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** From the launcher: the tour, log in, the seeded college, e-mail and password, then home with its cards. */
    @Test
    public void newUserSignsInAndLandsOnHome() {
        Activity onboarding = Host.launch();
        Host.settle(500);
        Host.tap(onboarding, R.id.loginFooterTextView);
        LoginActivity login = Host.nextOf(LoginActivity.class, 5000);
        assertNotNull(login);
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.domainNameEditText) != null, 10000));
        Host.settle(1000);
        Host.type(login, R.id.domainNameEditText, Host.collegeName());
        Host.tap(login, R.id.selectCollegeTextView);
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.loginIdEditText) != null, 10000));
        Host.type(login, R.id.loginIdEditText, "asha.rao@riverside.example");
        Host.type(login, R.id.passwordEditText, "Asha@2024");
        Host.tap(login, R.id.submitDetailsTextView);
        HomeActivity home = Host.nextOf(HomeActivity.class, 10000);
        assertNotNull(home);
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Founders' Day"), 10000));
    }
}
