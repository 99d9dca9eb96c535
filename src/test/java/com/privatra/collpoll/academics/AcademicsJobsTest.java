package com.privatra.collpoll.academics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.AcademicsActivity;
import com.privatra.collpoll.academics.studentacademics.AttendanceActivity;
import com.privatra.collpoll.academics.studentacademics.StudentGradeSheetActivity;
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcademicsJobsTest {

    private static AcademicsActivity openAcademics() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.academicsLinearLayout);
        AcademicsActivity academics = Host.nextOf(AcademicsActivity.class, 5000);
        assertNotNull(academics);
        assertTrue(Host.waitFor(() -> Host.screenText(academics).contains("Operating Systems"), 10000));
        return academics;
    }

    /** A1: the drawer's academics item; current-term courses with marks and attendance, past terms with the CGPA. */
    @Test
    public void studentSeesCurrentAndPastTerms() {
        AcademicsActivity academics = openAcademics();
        String text = Host.screenText(academics);
        assertTrue(text, text.contains("21 (25)"));
        assertTrue(text, text.contains("Overall Attendance"));
        assertTrue(Host.waitFor(() -> Host.screenText(academics).contains("CGPA : 8.06"), 10000));
        assertTrue(Host.screenText(academics).contains("Semester 4"));
    }

    /** A2: tapping a course's attendance opens its attendance date by date. */
    @Test
    public void studentOpensOneCoursesAttendance() {
        AcademicsActivity academics = openAcademics();
        Host.tap(Screen.text(academics, "Operating Systems"));
        AttendanceActivity attendance = Host.nextOf(AttendanceActivity.class, 5000);
        assertNotNull(attendance);
        assertTrue(Host.waitFor(() -> Host.screenText(attendance).contains("Present"), 10000));
    }

    /** A4: a past term's grade sheets, by section; one opens as the college's grade sheet page. */
    @Test
    public void studentOpensATermsGradeSheet() {
        AcademicsActivity academics = openAcademics();
        assertTrue(Host.waitFor(() -> Screen.text(academics, "View Grade Sheet") != null, 10000));
        Host.tap(Screen.text(academics, "View Grade Sheet"));
        StudentGradeSheetActivity sheets = Host.nextOf(StudentGradeSheetActivity.class, 5000);
        assertNotNull(sheets);
        assertTrue(Host.screenText(sheets), Host.waitFor(() -> Host.screenText(sheets).contains("Supplementary"), 10000));
        Screen.tap(sheets, "Original");
        PaymentFeeReceiptActivity sheet = Host.nextOf(PaymentFeeReceiptActivity.class, 5000);
        assertNotNull(sheet);
        WebView page = Screen.of(sheet, WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/publicGradesheet?id=gs-5001-41-r"));
    }
}
