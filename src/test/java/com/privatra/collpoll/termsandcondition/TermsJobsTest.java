package com.privatra.collpoll.termsandcondition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.settings.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G1-33: the college's terms and conditions, from the home drawer, in the app's web-view dialog. */
@RunWith(RobolectricTestRunner.class)
public class TermsJobsTest {

    @Test
    public void termsOpenInDialog() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Steps.drawer(home);
        Host.tap(home, R.id.termsAndConditionsButton);
        assertTrue(Steps.dialogShows("Terms and Conditions"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(R.id.contentWebView);
        assertEquals(CollPollApplication.getInstance().getRootUrl() + "/#/terms", shadowOf(page).getLastLoadedUrl());
    }
}
