package com.privatra.collpoll.academics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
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

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.classattendance.AttendanceTakingActivity;
import com.privatra.collpoll.academics.attendance.classattendance.ClassAttendanceActivity;
import com.privatra.collpoll.academics.attendance.daywiseattendance.DaywiseAttendanceActivity;
import com.privatra.collpoll.academics.attendance.facultyattendance.FacultyAttendanceActivity;
import com.privatra.collpoll.academics.studentacademics.AcademicsActivity;
import com.privatra.collpoll.academics.studentacademics.AttendanceActivity;
import com.privatra.collpoll.academics.studentacademics.CourseResultActivity;
import com.privatra.collpoll.academics.studentacademics.StudentGradeSheetActivity;
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity;
import com.privatra.collpoll.room.CollPollRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AcademicsJobsTest {

    private static AcademicsActivity openAcademics() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.academicsLinearLayout);
        AcademicsActivity academics = Host.nextOf(AcademicsActivity.class, 5000);
        assertNotNull(academics);
        assertTrue(Host.waitFor(() -> Host.screenText(academics).contains("Operating Systems"), 10000));
        return academics;
    }

    /** The drawer's academics item; current-term courses with marks and attendance, past terms with the CGPA. */
    @Test
    public void studentSeesCurrentAndPastTerms() {
        AcademicsActivity academics = openAcademics();
        String text = Host.screenText(academics);
        assertTrue(text, text.contains("21 (25)"));
        assertTrue(text, text.contains("Overall Attendance"));
        android.widget.TabWidget tabs = ((android.widget.TabHost) academics.findViewById(R.id.tabHost)).getTabWidget();
        View current = Host.tappable(tabs.getChildTabViewAt(0));
        View past = tabs.getChildTabViewAt(1);
        assertTrue("the tab labels overlap", current.getRight() <= past.getLeft());
        Host.tap(past);
        assertTrue(Host.waitFor(() -> Host.screenText(academics).contains("CGPA : 8.06"), 10000));
        assertTrue(Host.screenText(academics).contains("Semester 4"));
    }

    /** Tapping a course's attendance opens its attendance date by date. */
    @Test
    public void studentOpensOneCoursesAttendance() {
        AcademicsActivity academics = openAcademics();
        Host.tap(Screen.text(academics, "Operating Systems"));
        AttendanceActivity attendance = Host.nextOf(AttendanceActivity.class, 5000);
        assertNotNull(attendance);
        assertTrue(Host.waitFor(() -> Host.screenText(attendance).contains("PRESENT"), 10000));
    }

    /** A past term's course opens its result, which lists the course's tests with their marks. */
    @Test
    public void studentOpensACoursesTestResults() {
        AcademicsActivity academics = openAcademics();
        assertTrue(Host.waitFor(() -> Screen.text(academics, "Semester 4") != null, 10000));
        ExpandableListView terms = Screen.of(academics, ExpandableListView.class);
        View term = Screen.text(academics, "Semester 4");
        Host.tapItem(terms, term);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(Screen.text(academics, "Database Systems"));
        CourseResultActivity result = Host.nextOf(CourseResultActivity.class, 5000);
        assertNotNull(result);
        assertTrue(Host.screenText(result), Host.waitFor(() -> Host.screenText(result).contains("Mid-term"), 10000));
        String text = Host.screenText(result);
        assertTrue(text, text.contains("26 / 30") && text.contains("End-semester") && text.contains("41 / 50"));
    }

    /** A past term's grade sheets, by section; one opens as the college's grade sheet page. */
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

    /** The drawer's day-wise attendance; a month picked from the spinner lists that month's days with their status. */
    @Test
    public void studentSeesAMonthsDaywiseAttendance() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.daywiseAttendanceLinearLayout);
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

    /** The admin's staff attendance QR code from the drawer, drawn at once and drawn afresh when its time runs out. */
    @Test
    public void adminSeesTheStaffAttendanceQrCodeRefreshed() {
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME_ZONE, 1);
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        Host.tapDrawerItem(home, R.id.staffAttendanceLinearLayout);
        FacultyAttendanceActivity qr = Host.nextOf(FacultyAttendanceActivity.class, 5000);
        assertNotNull(qr);
        ImageView code = qr.findViewById(R.id.qrCodeImageView);
        Bitmap first = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertNotNull(first);
        assertTrue(Host.screenText(qr), Host.screenText(qr).contains("QR code valid for"));
        assertTrue("the code is drawn " + code.getWidth() + " px wide", code.getWidth() >= qr.getWindow().getDecorView().getWidth() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS);
        Bitmap second = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertNotNull(second);
        assertFalse(first.sameAs(second));
    }

    /**
     * The faculty member's class attendance from the drawer, the daily class CS501 opened from it and, once the lesson
     * it opens on has loaded, the class's lesson on the given day (college date) picked from the date spinner.
     */
    private static AttendanceTakingActivity openClassLesson(LocalDate day) {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Host.tapDrawerItem(home, R.id.classAttendanceLinearLayout);
        ClassAttendanceActivity classes = Host.nextOf(ClassAttendanceActivity.class, 5000);
        assertNotNull(classes);
        assertTrue(Host.waitFor(() -> Screen.text(classes, "CS501 - A") != null, 10000));
        Screen.tap(classes, "CS501 - A");
        AttendanceTakingActivity taking = Host.nextOf(AttendanceTakingActivity.class, 5000);
        assertNotNull(taking);
        Spinner dates = taking.findViewById(R.id.classDateAppCompatSpinner);
        RecyclerView students = taking.findViewById(R.id.classAttendanceRecyclerView);
        // It opens on the lesson tapped (one of the device's today); its students load first.
        assertTrue(Host.waitFor(() -> students.getAdapter().getItemCount() == 2 && Host.dialogText() == null, 10000));
        String label = day.format(DateTimeFormatter.ofPattern("dd MMM, EEE", Locale.getDefault()));
        int position = -1;
        for (int i = 0; i < dates.getCount(); i++) {
            if (label.equals(dates.getItemAtPosition(i))) {
                position = i;
            }
        }
        assertTrue(label, position >= 0);
        if (dates.getSelectedItemPosition() != position) {
            int dialogs = ShadowDialog.getShownDialogs().size();
            dates.setSelection(position);
            // The lesson's students load behind the screen's progress dialog.
            assertTrue(Host.waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs && Host.dialogText() == null, 10000));
        }
        return taking;
    }

    /** The marks the stand-in holds for the lesson of class CS501 on that day (college date): ukid → mark. */
    private static Map<?, ?> lessonMarks(LocalDate day) {
        Object store;
        try {
            store = Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.AcademicsRoutes$Store"), "academics");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return (Map<?, ?>) ((Map<?, ?>) Host.field(store, "lessonMarks")).get(String.valueOf(301 * 100000 + day.toEpochDay() % 100000));
    }

    /**
     * The faculty member opens class attendance from the drawer, picks a class and an earlier lesson of it,
     * marks all present and then one student absent, and submits from the summary; the stand-in holds the marks.
     */
    @Test
    public void facultyMarksALessonsAttendance() throws Exception {
        // On a device a spinner given a new list keeps its first item when told to select -1, and tells its listener
        // at the next layout; the screen counts on that. Robolectric's own spinner hands the -1 to the listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // The class meets daily; the seed marked its last seven days, so the lesson eight days ago is open.
            LocalDate day = LocalDate.now(ZoneId.of("Asia/Kolkata")).minusDays(8);
            AttendanceTakingActivity taking = openClassLesson(day);
            View allPresent = taking.findViewById(R.id.allPresentRadioButton);
            // The college-time answer may close the shared progress dialog before the lesson's students arrive.
            assertTrue(Host.waitFor(allPresent::isShown, 10000));
            Host.tap(allPresent);
            Screen.tap(taking, "Kiran Mehta");
            Host.tap(taking, R.id.attendanceProceedTextView);
            assertTrue(Host.waitFor(() -> taking.findViewById(R.id.attendanceSubmitTextView) != null, 5000));
            String summary = Host.screenText(taking);
            assertTrue(summary, summary.contains("1 PRESENT") && summary.contains("1 ABSENT"));
            Host.tap(taking, R.id.attendanceSubmitTextView);
            assertTrue(Host.waitFor(() -> lessonMarks(day) != null, 10000));
            assertEquals(1, Host.field(lessonMarks(day).get("5001"), "statusId"));
            assertEquals(2, Host.field(lessonMarks(day).get("5002"), "statusId"));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** The device turned while the summary of a lesson's marks shows; Back returns to the lesson, not out of it. */
    @Test
    public void facultyTurnsTheDeviceOnTheSummaryThenGoesBack() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            AttendanceTakingActivity taking = openClassLesson(LocalDate.now(ZoneId.of("Asia/Kolkata")).minusDays(8));
            View allPresent = taking.findViewById(R.id.allPresentRadioButton);
            assertTrue(Host.waitFor(allPresent::isShown, 10000));
            Host.tap(allPresent);
            Host.tap(taking, R.id.attendanceProceedTextView);
            assertTrue(Host.waitFor(() -> taking.findViewById(R.id.attendanceSubmitTextView) != null, 5000));
            AttendanceTakingActivity turned = Host.turn(taking);
            turned.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(turned.isFinishing());
            assertTrue(Host.waitFor(() -> turned.findViewById(R.id.attendanceSubmitTextView) == null
                    && turned.findViewById(R.id.allPresentRadioButton) != null, 5000));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /**
     * A lesson whose attendance was taken earlier: the faculty member edits one student's mark and updates it,
     * then revokes the lesson's attendance from the menu (the college lets its faculty revoke); the stand-in follows.
     */
    @Test
    public void facultyEditsThenRevokesALessonsAttendance() throws Exception {
        Host.backend().getState().setFeatureOpen(101, "REVOKE_ATTENDANCE", true);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // The seed marked both students present on yesterday's lesson.
            LocalDate day = LocalDate.now(ZoneId.of("Asia/Kolkata")).minusDays(1);
            AttendanceTakingActivity taking = openClassLesson(day);
            View edit = taking.findViewById(R.id.editClassButton);
            assertTrue(Host.screenText(taking), Host.waitFor(() -> edit.isShown() && Host.screenText(taking).contains("2 PRESENT"), 10000));
            Host.tap(edit);
            Screen.tap(taking, "Asha Rao");
            Host.tap(taking, R.id.attendanceProceedTextView);
            assertTrue(Host.waitFor(() -> Integer.valueOf(2).equals(Host.field(lessonMarks(day).get("5001"), "statusId")), 10000));
            assertEquals(1, Host.field(lessonMarks(day).get("5002"), "statusId"));
            assertTrue(Host.waitFor(() -> Host.screenText(taking).contains("1 ABSENT"), 10000));

            android.view.Menu menu = shadowOf(taking).getOptionsMenu();
            assertTrue(String.valueOf(menu), menu.findItem(R.id.action_revoke).isVisible());
            Host.menu(taking, R.id.action_revoke);
            Host.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            assertTrue(Host.waitFor(() -> lessonMarks(day) == null && taking.findViewById(R.id.allPresentRadioButton).isShown(), 10000));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /**
     * Offline: the faculty member opens today's lesson, which began a few minutes ago; the device loses its
     * connection, the screen shows its offline row, and the marks submitted from the summary are saved on the device
     * once the faculty member confirms; the stand-in gets none.
     */
    @Test
    public void facultyMarksTodaysLessonOffline() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The device's clock shows the time of day (Robolectric's own starts in 1970): the screen asks whether the
        // lesson is today's.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        try {
            LocalDate day = LocalDate.now(ZoneId.of("Asia/Kolkata"));
            AttendanceTakingActivity taking = openClassLesson(day);
            shadowOf(taking.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            taking.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(Host.waitFor(() -> taking.findViewById(R.id.offlineStatusLinearLayout).isShown()
                    && Host.screenText(taking).contains("Attendance saved offline. It will be sent when you are back online."), 5000));
            Host.tap(taking, R.id.allPresentRadioButton);
            // The offline row leaves room for one student: the faculty member scrolls to the next.
            ((RecyclerView) taking.findViewById(R.id.classAttendanceRecyclerView)).scrollToPosition(1);
            assertTrue(Host.waitFor(() -> Screen.text(taking, "Kiran Mehta") != null, 5000));
            Screen.tap(taking, "Kiran Mehta");
            Host.tap(taking, R.id.attendanceProceedTextView);
            assertTrue(Host.screenText(taking), Host.waitFor(() -> taking.findViewById(R.id.attendanceSubmitTextView) != null, 5000));
            Host.tap(taking, R.id.attendanceSubmitTextView);
            assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("Save attendance offline?"), 5000));
            Host.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            assertTrue(Host.waitFor(() -> taking.findViewById(R.id.attendanceSubmitTextView) == null, 5000));
            int lessonId = 301 * 100000 + (int) (day.toEpochDay() % 100000);
            CollPollRoomDatabase database = CollPollRoomDatabase.getDatabase(taking);
            assertTrue(Host.waitFor(() -> statusOnDevice(database, lessonId, 5002) != null, 5000));
            assertEquals(Integer.valueOf(1), statusOnDevice(database, lessonId, 5001));
            assertEquals(Integer.valueOf(2), statusOnDevice(database, lessonId, 5002));
            assertEquals(null, lessonMarks(day));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** The status the device keeps for the student on the lesson (its last row, as the app reads them), or null. */
    private static Integer statusOnDevice(CollPollRoomDatabase database, int lessonId, int ukid) {
        try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT statusId FROM STUDENT_STATUS WHERE lessonId = ? AND ukid = ? ORDER BY _id DESC", new Object[]{lessonId, ukid})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        }
    }
}
