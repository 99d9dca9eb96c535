/*
 * Drives a student through course feedback from the drawer to submission. The path runs from the
 * session list to the course list, then into a detail form started for a result. Robolectric runs
 * each screen, so the test itself waits for text, scrolls, idles the main looper and hands the
 * detail form's result back to the course list. The final check is that the course list reports
 * the submission.
 */
package com.privatra.collpoll.feedback;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Under Robolectric, time on the main looper only advances when the test idles it or waits through
 * Host, which is why the steps below settle or idle before reading the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /** Drawer's feedback; a session, a course's teacher, answer every question, submit; the course list then says so. */
    @Test
    public void studentGivesCourseFeedback() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.feedbackLinearLayout);
        FeedbackSessionsActivity sessions = Host.nextOf(FeedbackSessionsActivity.class, 5000);
        assertNotNull(sessions);
        assertTrue(Host.waitFor(() -> Host.screenText(sessions).contains("Mid-semester feedback"), 10000));
        Screen.tap(sessions, "Mid-semester feedback");
        FeedbackCoursesActivity courses = Host.nextOf(FeedbackCoursesActivity.class, 5000);
        assertNotNull(courses);
        assertTrue(Host.waitFor(() -> Host.screenText(courses).contains("Computer Networks"), 10000));
        Screen.tap(courses, "Computer Networks");
        Screen.tap(courses, "Meera Iyer");
        // The request the course list started is kept so that the form's result can later be
        // delivered against that same intent.
        Intent opened = shadowOf(courses).peekNextStartedActivityForResult().intent;
        FeedbackCourseDetailsActivity details = Host.nextOf(FeedbackCourseDetailsActivity.class, 5000);
        assertNotNull(details);
        // Started for a result, as the course list starts it on a device.
        shadowOf(details).setCallingActivity(courses.getComponentName());
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("explains concepts"), 10000));
        Screen.tap(details, "Agree");
        RecyclerView questions = Screen.of(details, RecyclerView.class);
        // The list only binds rows near what is on screen, so it is scrolled to the second
        // question and settled before its "Lectures" option can be tapped.
        questions.scrollToPosition(1);
        Host.settle(300);
        Screen.tap(details, "Lectures");
        TabLayout tabs = details.findViewById(R.id.sections_tab_layout);
        // Selects the section at index 1, where the form is expected to show the EditText for a
        // written answer.
        tabs.getTabAt(1).select();
        Host.settle(500);
        EditText answer = Screen.of(details, EditText.class);
        answer.requestFocus();
        answer.setText("More lab time, please.");
        // The form takes a typed answer half a second after the last key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.tap(details, R.id.save_text_view);
        // The screen text is the failure message, so a submit button that never becomes enabled
        // shows what the form displayed instead.
        assertTrue(Host.screenText(details), Host.waitFor(() -> details.findViewById(R.id.submit_text_view).isEnabled(), 10000));
        Host.tap(details, R.id.submit_text_view);
        // Confirms the submission on the dialog's positive button.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertTrue(Host.waitFor(details::isFinishing, 10000));
        // The result code and intent of the finished form are forwarded to the course list by the
        // test. Without this step the list would never see the submission or show its message.
        shadowOf(courses).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(Host.screenText(courses), Host.waitFor(() -> Host.screenText(courses).contains("Feedback submitted successfully"), 10000));
    }
}
