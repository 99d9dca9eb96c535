package com.privatra.collpoll.campushelpcenterv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Raising a help-centre request, from the FAB of home's help-centre tab. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRequestJobsTest {

    /**
     * C2, then the app rating (issue 6's G1-30): the student picks Hostel, Maintenance, Room repair, fills its form and
     * creates the request; its details open with the rating prompt, the student likes the app and rates it now, which
     * opens the store's page of the app.
     */
    @Test
    public void studentRaisesRequestAndRatesApp() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        assertNotNull(compose);
        Steps.tapText(compose, "Hostel");
        Steps.tapText(compose, "Maintenance");
        Steps.tapText(compose, "Room repair");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("RoomNumber"), 10000));
        Steps.typeUnder(compose, "RoomNumber", "214");
        Steps.tapExactly(compose, "Problem");
        Steps.tapText(compose, "Plumbing");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.tapText(compose, "create");

        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Steps.window(details).findViewById(R.id.likeButton) != null, 10000));
        Host.tap(Steps.window(details).findViewById(R.id.likeButton));
        assertTrue(Host.waitFor(() -> Steps.window(details).findViewById(R.id.rateNowTextView) != null, 10000));
        Host.tap(Steps.window(details).findViewById(R.id.rateNowTextView));
        Intent store = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals("market://details?id=" + details.getPackageName(), String.valueOf(store.getData()));
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("214"), 10000));
    }

    /** C2: the Wi-Fi form's device type is a choice in a sheet; the student taps Phone and the request carries it. */
    @Test
    public void studentPicksDeviceTypeInSheet() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "IT Services");
        Steps.tapText(compose, "Wi-Fi access");
        assertTrue(Host.screenText(compose), Host.waitFor(() -> Host.screenText(compose).contains("DeviceName"), 10000));
        Steps.typeUnder(compose, "DeviceName", "Asha's phone");
        Steps.tapExactly(compose, "Device type");
        Steps.tapExactly(compose, "Phone");
        ShadowDialog.getLatestDialog().onBackPressed();
        Steps.typeUnder(compose, "MacAddress", "3C:22:FB:7A:10:4F");
        Steps.tapText(compose, "create");
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Phone"), 10000));
    }

    /**
     * C5: an anonymous service opens the college's web page for it, signed in through its local storage; when the page
     * reaches the request it made, the screen hands its number back and the request's details open.
     */
    @Test
    public void studentReportsIncidentAnonymously() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        Steps.tapText(compose, "Student Wellbeing");
        Steps.tapText(compose, "Report an incident anonymously");
        Intent opened = Shadows.shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(com.privatra.collpoll.campushelpcenter.CHCAnonymousRequestActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Host.start(opened);
        Shadows.shadowOf(page).setCallingActivity(compose.getComponentName());
        android.webkit.WebView web = com.privatra.collpoll.academics.Screen.of(page, android.webkit.WebView.class);
        assertEquals(Host.baseUrl() + "/#/helpCenter/service/anonymous/205", Shadows.shadowOf(web).getLastLoadedUrl());

        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, Host.baseUrl() + "/#/helpCenter/request/3007");
        assertTrue(page.isFinishing());
        Shadows.shadowOf(compose).receiveResult(opened, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        Intent details = Shadows.shadowOf(compose).getNextStartedActivity();
        assertEquals(CHCRequestDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3007, details.getIntExtra("requestId", -1));
    }
}
