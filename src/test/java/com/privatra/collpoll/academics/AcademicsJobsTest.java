package com.privatra.collpoll.academics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.daywiseattendance.DaywiseAttendanceActivity;
import com.privatra.collpoll.academics.attendance.facultyattendance.FacultyAttendanceActivity;
import com.privatra.collpoll.academics.studentacademics.AcademicsActivity;
import com.privatra.collpoll.academics.studentacademics.AttendanceActivity;
import com.privatra.collpoll.academics.studentacademics.CourseResultActivity;
import com.privatra.collpoll.academics.studentacademics.StudentGradeSheetActivity;
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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

    /** A3: a past term's course opens its result, which lists the course's tests with their marks. */
    @Test
    public void studentOpensACoursesTestResults() {
        AcademicsActivity academics = openAcademics();
        assertTrue(Host.waitFor(() -> Screen.text(academics, "Semester 4") != null, 10000));
        ExpandableListView terms = Screen.of(academics, ExpandableListView.class);
        View term = Screen.text(academics, "Semester 4");
        terms.performItemClick(term, terms.getPositionForView(term), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(Screen.text(academics, "Database Systems"));
        CourseResultActivity result = Host.nextOf(CourseResultActivity.class, 5000);
        assertNotNull(result);
        assertTrue(Host.screenText(result), Host.waitFor(() -> Host.screenText(result).contains("Mid-term"), 10000));
        String text = Host.screenText(result);
        assertTrue(text, text.contains("26 / 30") && text.contains("End-semester") && text.contains("41 / 50"));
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

    /** A6: the drawer's day-wise attendance; a month picked from the spinner lists that month's days with their status. */
    @Test
    public void studentSeesAMonthsDaywiseAttendance() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.daywiseAttendanceLinearLayout);
        DaywiseAttendanceActivity attendance = Host.nextOf(DaywiseAttendanceActivity.class, 5000);
        assertNotNull(attendance);
        Spinner months = attendance.findViewById(R.id.monthSelectionSpinner);
        assertTrue(Host.waitFor(() -> months.getCount() == 3, 10000));
        // The stand-in lists the days up to today in the college's time zone (the seed's Asia/Kolkata).
        LocalDate lastMonth = LocalDate.now(ZoneId.of("Asia/Kolkata")).minusMonths(1);
        String name = lastMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        assertEquals(name, months.getItemAtPosition(2));
        months.setSelection(2);
        ListView days = attendance.findViewById(R.id.daywiseAttendanceListView);
        assertTrue(Host.waitFor(() -> days.getAdapter().getCount() == lastMonth.lengthOfMonth(), 10000));
        String text = Host.screenText(attendance);
        assertTrue(text, text.contains("Weekly off") && text.contains("Absent"));
    }

    /** A9: the admin's staff attendance QR code from the drawer, drawn at once and drawn afresh when its time runs out. */
    @Test
    public void adminSeesTheStaffAttendanceQrCodeRefreshed() {
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME_ZONE, 1);
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        Host.tap(home, R.id.staffAttendanceLinearLayout);
        FacultyAttendanceActivity qr = Host.nextOf(FacultyAttendanceActivity.class, 5000);
        assertNotNull(qr);
        ImageView code = qr.findViewById(R.id.qrCodeImageView);
        Bitmap first = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertNotNull(first);
        assertTrue(Host.screenText(qr), Host.screenText(qr).contains("QR code valid for"));
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS);
        Bitmap second = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertNotNull(second);
        assertFalse(first.sameAs(second));
    }
}
