package com.privatra.collpoll.termsandcondition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.offlinemode.OfflineJobsTest;
import com.privatra.collpoll.settings.Steps;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/** The college's terms and conditions, from the home drawer, in the app's web-view dialog. */
@RunWith(RobolectricTestRunner.class)
public class TermsJobsTest {

    @Test
    public void termsOpenInDialog() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.termsAndConditionsButton);
        assertTrue(Steps.dialogShows("Terms and Conditions"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(R.id.contentWebView);
        assertEquals(CollPollApplication.getInstance().getRootUrl() + "/#/terms", shadowOf(page).getLastLoadedUrl());
    }

    /** A user who has not accepted the terms is shown them on signing in and accepts; the server keeps it. */
    @Test
    public void acceptTermsOnSignIn() {
        Host.signIn("tara.joseph@riverside.example", "Tara@2024");
        assertTrue(Steps.dialogShows("Terms and Conditions"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.tap(dialog.findViewById(R.id.positiveButton));
        assertTrue(Host.waitFor(() -> !dialog.isShowing(), 10000));
        assertTrue(acceptedTerms());
    }

    /** Accepting without a connection keeps the terms open with a message; the server still has no acceptance. */
    @Test
    public void acceptTermsOffline() {
        Host.signIn("tara.joseph@riverside.example", "Tara@2024");
        assertTrue(Steps.dialogShows("Terms and Conditions"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        OfflineJobsTest.connection(false);
        Host.tap(dialog.findViewById(R.id.positiveButton));
        assertEquals("Could not record your acceptance. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        OfflineJobsTest.connection(true);
        assertFalse(acceptedTerms());
    }

    /** Whether the server now says the signed-in user has accepted the terms (as the app's session check reads it). */
    private static boolean acceptedTerms() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + "/rest/service/authenticationDetails").openConnection();
            c.setRequestProperty("Auth-Token", Utils.getToken(RuntimeEnvironment.getApplication()));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                        .getAsJsonObject("res").get("hasAcceptedTerms").getAsBoolean();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
