package com.privatra.collpoll.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.login.SessionExpiredDialogActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.settings.Steps;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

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

    @Test
    public void signedInUserGoesStraightToHome() {
        Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Host.launch();
        assertNotNull(Host.nextOf(HomeActivity.class, 10000));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = Host.submitLogin("asha.rao@riverside.example", "not-her-password");
        // The "signing in" progress dialog shows first; the server's message follows it.
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("The password you entered is incorrect"),
                10000));
        assertTrue(login.findViewById(R.id.loginIdEditText) != null);
    }

    /** Sign Out in the drawer: the server ends the session, and the next launch opens the login screen, not home. */
    @Test
    public void signOutEndsTheSessionAndTheNextLaunchIsSignedOut() throws IOException {
        Activity home = Host.signIn("arjun.nair@riverside.example", "Arjun@2024");
        String token = Utils.getToken(home);
        Steps.drawer(home);
        Host.tap(home, R.id.signOutButton);
        assertNotNull(Host.nextOf(LoginActivity.class, 10000));
        assertEquals(401, sessionCheck(token));
        Host.launch();
        Activity next = Host.next(10000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(Host.waitFor(() -> next.findViewById(R.id.domainNameEditText) != null, 10000));
    }

    /** Signed out, the user signs in again on the login screen the app shows, and reaches the college's server. */
    @Test
    public void signingInAgainAfterSignOutReachesTheCollege() {
        Activity home = Host.signIn("arjun.nair@riverside.example", "Arjun@2024");
        Steps.drawer(home);
        Host.tap(home, R.id.signOutButton);
        LoginActivity login = Host.nextOf(LoginActivity.class, 10000);
        Host.submitLogin(login, "asha.rao@riverside.example", "Asha@2024");
        HomeActivity again = Host.nextOf(HomeActivity.class, 10000);
        assertNotNull(again);
        assertTrue(Host.waitFor(() -> Host.screenText(again).contains("Founders' Day"), 10000));
    }

    /** The session ends on the server (here: signed out from another device); coming back to the app shows it. */
    @Test
    public void expiredSessionShowsTheSessionExpiredScreen() throws IOException {
        Activity home = Host.signIn("sunita.rao@home.example", "Sunita@2024");
        HttpURLConnection logout = (HttpURLConnection) new URL(Host.baseUrl() + "/rest/service/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Auth-Token", Utils.getToken(home));
        assertEquals(200, logout.getResponseCode());
        Host.leaveAndReturn(home);
        assertNotNull(Host.nextOf(SessionExpiredDialogActivity.class, 10000));
    }

    private static int sessionCheck(String token) throws IOException {
        HttpURLConnection check = (HttpURLConnection) new URL(Host.baseUrl() + "/rest/service/authenticationDetails").openConnection();
        check.setRequestProperty("Auth-Token", token);
        return check.getResponseCode();
    }
}
