/*
 * Signs a student and a staff member into the app and opens pages from the home drawer. Each test
 * checks which address the page's WebView last loaded. The expected address is the backend base
 * URL followed by a route fragment. All the shared steps sit in openedPage, so each test is a
 * sign-in plus full-URL comparisons.
 */
package com.privatra.collpoll.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;
import com.privatra.collpoll.academics.attendance.staffattendance.StaffAttendanceActivity;
import com.privatra.collpoll.clubsandchapters.ClubsAndChaptersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs the college's web app serves inside the app: each drawer item opens its page of the signed-in college. */
@RunWith(RobolectricTestRunner.class)
public class CollegeWebPagesTest {

    /**
     * Reads the URL the WebView was last asked to load through its Robolectric shadow, not what
     * the page renders. The test fails here if no activity of the expected class is returned
     * within 5000 ms.
     */
    private static String openedPage(Activity home, int drawerItem, Class<? extends Activity> screen) {
        Host.tapDrawerItem(home, drawerItem);
        Activity page = Host.nextOf(screen, 5000);
        assertNotNull(page);
        return shadowOf(Screen.of(page, WebView.class)).getLastLoadedUrl();
    }

    /** Exam enrolment and clubs and chapters, for a student. */
    @Test
    public void studentOpensExamEnrolmentAndClubs() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        assertEquals(Host.baseUrl() + "/#/examEnrollment", openedPage(home, R.id.examinationLinearLayout, ExamEnrolmentActivity.class));
        assertEquals(Host.baseUrl() + "/#/clubsAndChapters/studentClubs",
                openedPage(home, R.id.clubsAndChaptersLinearLayout, ClubsAndChaptersActivity.class));
    }

    /** A staff member's own attendance page. */
    @Test
    public void staffOpensOwnAttendance() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        // The route carries user 6001 because the attendance page opened is the signed-in staff
        // member's own.
        assertEquals(Host.baseUrl() + "/#/users/6001/profileCard/attendance",
                openedPage(home, R.id.myAttendanceLinearLayout, StaffAttendanceActivity.class));
    }
}
