package com.privatra.collpoll.auth.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in at a college that signs in through its Cognito user pool: by phone with a country code, and through
 * the pool's hosted page with one of the college's sign-on providers; and through the college's Azure AD sign-on.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndSingleSignOnTest {

    /** "Login via phone", the country picked from the list, the number and password; home follows. */
    @Test
    public void signInByPhoneWithCountryCode() {
        LoginActivity login = phoneForm();
        Host.tap(login, R.id.countryCodeTextView);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SearchView) sheet.findViewById(R.id.countryCodeSearchView)).setQuery("United K", false);
        RecyclerView countries = sheet.findViewById(R.id.simpleEntriesRecyclerView);
        assertTrue(Host.waitFor(() -> countries.getChildCount() == 1, 5000));
        Host.tap(countries.getChildAt(0));
        assertEquals("+44", ((TextView) login.findViewById(R.id.countryCodeTextView)).getText().toString());
        Host.type(login, R.id.loginIdEditText, "7700900123");
        Host.type(login, R.id.passwordEditText, "Emma@2024");
        Host.tap(login, R.id.submitDetailsTextView);
        HomeActivity home = Host.nextOf(HomeActivity.class, 10000);
        assertNotNull(home);
        // The feed loads with the user pool's token: the college's server takes it as the session.
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Course feedback: Data Structures"), 10000));
    }

    /** The Google button of the college's user pool; the user signs in on the pool's hosted page; home follows. */
    @Test
    public void singleSignOnThroughUserPool() {
        System.setProperty("cognito.hostedui.account", "asha.rao@riverside.example");
        try {
            Host.backend().getState().setFeatureOpen(101, "COGNITO", true);
            LoginActivity login = Steps.loginForm();
            assertTrue(Host.waitFor(() -> login.findViewById(R.id.googleSignIn).isShown(), 5000));
            Host.tap(login, R.id.googleSignIn);
            HomeActivity home = Host.nextOf(HomeActivity.class, 10000);
            assertNotNull(home);
            assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Course feedback: Data Structures"), 10000));
        } finally {
            System.clearProperty("cognito.hostedui.account");
        }
    }

    /**
     * The college's Azure AD sign-on (in-app Microsoft sign-in): the user signs in to Microsoft, whose access
     * token the college's server takes as the user's sign-in; home follows.
     */
    @Test
    // In whole runs the sign-in's callbacks were lost after other tests in the shared sandbox (cause not found): this
    // test runs in the native-graphics one.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void singleSignOnThroughAzureAd() {
        System.setProperty("msal.account", "asha.rao@riverside.example");
        try {
            Host.backend().getState().setSignOnEnabled(101, "azure_ad", true);
            LoginActivity login = Steps.loginForm();
            assertTrue(Host.waitFor(() -> login.findViewById(R.id.azureSignIn).isShown(), 5000));
            Host.tap(login, R.id.azureSignInButton);
            HomeActivity home = Host.nextOf(HomeActivity.class, 30000);
            assertNotNull(home);
            assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Course feedback: Data Structures"), 10000));
        } finally {
            System.clearProperty("msal.account");
        }
    }

    /** Rule: a wrong password by phone gets the server's own message, and no one signs in. */
    @Test
    public void wrongPasswordByPhoneShowsServerMessage() {
        LoginActivity login = phoneForm();
        Host.type(login, R.id.loginIdEditText, "9876500001");
        Host.type(login, R.id.passwordEditText, "Asha@2023");
        Host.tap(login, R.id.submitDetailsTextView);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText())
                .contains("The password you entered is incorrect. Please try again."), 10000));
        assertEquals(null, Host.next(500));
    }

    /** The college's Cognito sign-in opened; from the launcher to its login form, then "Login via phone". */
    private static LoginActivity phoneForm() {
        Host.backend().getState().setFeatureOpen(101, "COGNITO", true);
        LoginActivity login = Steps.loginForm();
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.loginPhoneTextView).isShown(), 5000));
        Host.tap(login, R.id.loginPhoneTextView);
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.countryCodeTextView) != null, 5000));
        return login;
    }
}
