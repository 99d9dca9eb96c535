/*
 * Walks the administrator's vision drill-down: the dashboard from the drawer, then the Classes
 * entry to the academic listing, then its Courses entry. It ends on a list that must name a known
 * course.
 */
package com.privatra.collpoll.vision;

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
public class VisionJobsTest {

    /** The administrator opens vision from the drawer, the academics listing, then the courses taught. */
    @Test
    public void adminReadsTheCoursesOfTheAcademicsDashboard() {
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        VisionDashboardActivity dashboard = Steps.openDrawerItem(home, R.id.visionLinearLayout, VisionDashboardActivity.class);
        assertNotNull(dashboard);
        // Each assertion passes the screen's text as its failure message, so a failed wait shows
        // what was on screen. The content arrives later, hence the timed waits.
        assertTrue(Host.screenText(dashboard), Steps.waitForText(dashboard, "Classes", 10000));
        Steps.tapText(dashboard, "Classes");
        AcademicListingActivity listing = Host.nextOf(AcademicListingActivity.class, 5000);
        assertNotNull(listing);
        assertTrue(Host.screenText(listing), Steps.waitForText(listing, "Courses", 5000));
        Steps.tapText(listing, "Courses");
        // The same listing activity is checked after the Courses tap, so that tap changes its
        // content rather than starting a new screen.
        assertTrue(Host.screenText(listing), Steps.waitForText(listing, "Courses Offered", 5000));
        assertTrue(Host.screenText(listing), Host.screenText(listing).contains("Data Structures"));
    }
}
