/*
 * Checks that the drawer's web-backed screens load the expected pages. A student opens the venue
 * booking and hostel pages, and an administrator opens the pending bookings page. Each screen's
 * WebView is found by searching its view tree. The last URL loaded into it, as recorded by
 * Robolectric's shadow, is compared with the base URL plus a hash route.
 */
package com.privatra.collpoll.venuebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.gatepass.HostelAttendanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampusWebPagesTest {

    /**
     * Searches the whole decor view through Steps.find for a WebView, so no view id is needed.
     */
    private static WebView webViewOf(Activity a) {
        return (WebView) Steps.find(a.getWindow().getDecorView(), WebView.class);
    }

    /** The drawer's venue booking and hostel pages open the college's web app with the user's session. */
    @Test
    public void studentOpensVenueBookingAndHostelPages() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        VenueBookingActivity venue = Steps.openDrawerItem(home, R.id.venueBookingLinearLayout, VenueBookingActivity.class);
        assertNotNull(venue);
        String url = shadowOf(webViewOf(venue)).getLastLoadedUrl();
        assertEquals(Host.baseUrl() + "/#/venueBooking", url);
        // The cookie is read for the loaded URL itself, so a session cookie must be set for that
        // host. String.valueOf turns a null cookie into "null" for the failure message.
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains("user="));
        // Closes the venue screen before the next drawer tap, so the hostel screen is opened from
        // the home activity again.
        venue.finish();
        HostelAttendanceActivity hostel = Steps.openDrawerItem(home, R.id.hostelConsoleLinearLayout, HostelAttendanceActivity.class);
        assertNotNull(hostel);
        assertEquals(Host.baseUrl() + "/#/studentHostel", shadowOf(webViewOf(hostel)).getLastLoadedUrl());
    }

    /** The administrator's pending bookings page. */
    @Test
    public void adminOpensPendingVenueBookings() {
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        VenueBookingAdministrationActivity admin = Steps.openDrawerItem(home, R.id.venueBookingAdministrationLinearLayout,
                VenueBookingAdministrationActivity.class);
        assertNotNull(admin);
        // Only the route suffix is compared here, so this check does not depend on the base URL.
        assertTrue(shadowOf(webViewOf(admin)).getLastLoadedUrl().endsWith("#/infraBooking/list/pending"));
    }
}
