package com.privatra.collpoll.onlineexam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineExamJobsTest {

    /** E1, E2, E3: drawer's online exams; an open exam's instructions, start, answer, submit; the summary follows. */
    @Test
    public void studentTakesOnlineExam() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.onlineExamsLinearLayout);
        ExamListingActivity list = Host.nextOf(ExamListingActivity.class, 5000);
        assertNotNull(list);
        assertTrue(Host.waitFor(() -> Host.screenText(list).contains("Internal Assessment 2 - Operating Systems"), 10000));
        Screen.tap(list, "Internal Assessment 2 - Operating Systems");
        assertTrue(Host.waitFor(() -> list.findViewById(R.id.startQuizTextView) != null, 10000));
        assertTrue(Host.waitFor(() -> Host.screenText(list).contains("You have 1 hr for this exam."), 5000));
        Host.tap(list, R.id.startQuizTextView);
        OnlineExamActivity exam = Host.nextOf(OnlineExamActivity.class, 10000);
        assertNotNull(exam);
        assertTrue(Host.waitFor(() -> Host.screenText(exam).contains("starve long jobs"), 10000));
        Screen.tap(exam, "Shortest job first");
        assertTrue(Host.waitFor(() -> Host.screenText(exam).startsWith("1/3"), 5000));
        Host.tap(exam, R.id.submitContainer);
        assertTrue(Host.dialogText(), Host.dialogText().contains("Attempted (1)"));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveAction));
        ExamSummaryActivity summary = Host.nextOf(ExamSummaryActivity.class, 10000);
        assertNotNull(summary);
        assertTrue(Host.screenText(summary).contains("Your exam has been submitted"));
    }
}
