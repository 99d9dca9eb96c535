/*
 * Robolectric tests that walk a student through the class quiz screens and then check both what is
 * on screen and what the backend state recorded. Each test starts from openQuizzes, which enables
 * classroom v2, signs in, and navigates from home's classroom tab to the class's quiz list.
 * startOnTheWrittenQuestion builds on it to begin an attempt and open the written question, and
 * writtenQuestionPage finds that page in the pager. Backend records are reached by reflection
 * through quizStore and attemptOf, using class names and the "quizV2" area. setField edits a
 * question before the attempt loads it, so any such edit must come before the quiz is opened.
 */
package com.privatra.collpoll.quizv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroomv2.ClassGroupDetailsActivity;
import com.privatra.collpoll.onlineexam.ExamSummaryActivity;
import com.privatra.collpoll.payments.Steps;
import com.privatra.collpoll.stub.backend.ClassroomRoutes;
import com.privatra.collpoll.util.FilePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A student's class quizzes (quiz v2): from home's classroom tab (classroom v2), a class and its Quizzes entry. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {
    /** The class's quiz list, from home's classroom tab with the college on classroom v2. */
    private static Activity openQuizzes(String course) {
        // The flag is set before signing in, so it is already in the backend state when home is
        // built.
        Host.backend().getState().setFeatureOpen(101, "CLASSROOM_V2", true);
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Every tab whose title matches is tapped, with no break; if none matches, nothing is
        // tapped and the check below fails.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (home.getString(R.string.home_tab_title_classroom).contentEquals(tabs.getTabAt(i).getText())) {
                Host.tap(tabs.getTabAt(i).view);
            }
        }
        // The screen text is the assertion message, so a failure shows what home actually
        // displayed.
        assertTrue(Host.screenText(home), Steps.shows(home, course, 10000));
        // The class's row takes the tap on its container.
        View row = Steps.find(home.getWindow().getDecorView(), course);
        // The climb starts at the view showing the course name and goes up to the first ancestor
        // that holds the row's tappable container.
        while (row.findViewById(R.id.parentContainer) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.parentContainer));
        Activity group = Host.nextOf(ClassGroupDetailsActivity.class, 5000);
        assertNotNull(group);
        Host.tap(group, R.id.quizzesContainer);
        Activity quizzes = Host.nextOf(QuizListingActivity.class, 5000);
        assertNotNull(quizzes);
        // Waiting for a known quiz title means the list has loaded before callers tap into it.
        assertTrue(Steps.shows(quizzes, "Trees: quick check", 10000));
        return quizzes;
    }

    /** The class's open quizzes, the timed one with its duration, each with when it opens and closes. */
    @Test
    public void studentListsAClassesQuizzes() {
        Activity quizzes = openQuizzes("Data Structures");
        String screen = Host.screenText(quizzes);
        // startsWith also fixes the order: the "Ongoing" heading comes first and the first quiz's
        // title follows it directly.
        assertTrue(screen, screen.startsWith("Ongoing\nTrees: quick check\nOpens On :"));
        // Screen text is joined with newlines, so this checks that the timed quiz's label, the
        // duration caption and "20m" appear in sequence.
        assertTrue(screen, screen.contains("Graphs: timed test\nTimed\nDuration :\n20m"));
        assertTrue(screen, screen.contains("Closes On :"));
    }

    /**
     * The instructions start the quiz; the student answers the first question, and Submit saves the answers
     * and, once confirmed in the summary, submits the attempt.
     */
    @Test
    public void studentStartsAnswersAndSubmitsAQuiz() {
        Activity quizzes = openQuizzes("Data Structures");
        Steps.tapText(quizzes, "Trees: quick check");
        assertTrue(Steps.shows(quizzes, "Start Quiz", 10000));
        assertTrue(Host.screenText(quizzes).contains("You can change your answers until you submit."));
        Steps.tapText(quizzes, "Start Quiz");
        Activity attempt = Host.nextOf(QuizAttemptV2Activity.class, 5000);
        assertNotNull(attempt);
        assertTrue(Steps.shows(attempt, "What is the height of a binary search tree", 10000));
        assertTrue(Host.screenText(attempt).contains("Total : 6"));
        // This taps the row of the shown question whose text is exactly "2", scrolling the list if
        // needed.
        QuizSteps.tapRow(attempt, "2");
        Host.tap(attempt, R.id.submitContainer);
        assertTrue(Host.waitFor(() -> Host.dialogText() != null, 5000));
        // The confirmation dialog counts one attempted question, the one answered above.
        assertTrue(Host.dialogText(), Host.dialogText().contains("Attempted (1)"));
        Dialog summary = ShadowDialog.getLatestDialog();
        Host.tap(summary.findViewById(R.id.positiveAction));
        Activity done = Host.nextOf(ExamSummaryActivity.class, 5000);
        assertNotNull(done);
        assertTrue(Host.screenText(done).contains("Your quiz has been submitted"));
        // Quiz 5101 is the quiz this test started and 5001 is the student's ukid; attemptOf fails
        // outright if no such record exists.
        Object attemptRecord = attemptOf(5101, 5001);
        assertNotNull(Host.field(attemptRecord, "submittedAt"));
        Map<?, ?> responses = (Map<?, ?>) Host.field(attemptRecord, "responses");
        // Responses are keyed by question id as a string, and each value holds an "answer"; the
        // tapped option is stored as 510111 under question 51011.
        assertEquals(510111, ((com.google.gson.JsonObject) responses.get("51011")).get("answer").getAsInt());
    }

    /**
     * Timed: the attempt shows the time left; when the 20 minutes run out the app submits the attempt by itself
     * (the backend records it as submitted automatically) and the screen says the quiz has been submitted.
     */
    @Test
    public void aTimedQuizIsSubmittedWhenItsTimeRunsOut() {
        Activity quizzes = openQuizzes("Data Structures");
        Steps.tapText(quizzes, "Graphs: timed test");
        assertTrue(Steps.shows(quizzes, "Start Quiz", 10000));
        Steps.tapText(quizzes, "Start Quiz");
        Activity attempt = Host.nextOf(QuizAttemptV2Activity.class, 5000);
        assertNotNull(attempt);
        TextView timer = attempt.findViewById(R.id.timerTextView);
        // The regex accepts 19:00 to 19:59 or 20:00, which allows for time that passes between
        // starting the attempt and reading the timer.
        assertTrue(Host.screenText(attempt), Host.waitFor(() -> timer.getText().toString().matches("19:[0-5][0-9]|20:00"), 10000));
        // Idling the main looper advances Robolectric's clock, so after 19 minutes the attempt
        // must still be unsubmitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        assertEquals(null, Host.field(attemptOf(5102, 5001), "submittedAt"));
        // One more minute brings the total to 20, the quiz's duration, after which the app is
        // expected to submit on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Activity done = Host.nextOf(ExamSummaryActivity.class, 10000);
        assertNotNull(Host.screenText(attempt), done);
        assertTrue(Host.screenText(done).contains("Your quiz has been submitted"));
        // "AUTO" shows the backend recorded this as an automatic submission rather than one the
        // student confirmed.
        assertEquals("AUTO", Host.field(attemptOf(5102, 5001), "submissionType"));
    }

    /** A written answer to a question with no word limit (0) is saved with the attempt. */
    @Test
    public void aWrittenAnswerWithNoWordLimitIsSubmitted() {
        // Question 51016's word limit is set to 0 in the store before the attempt starts, so the
        // app loads the question with that limit.
        for (Object quiz : (List<?>) Host.field(quizStore(), "quizzes")) {
            for (Object question : (List<?>) Host.field(quiz, "questions")) {
                if (Integer.valueOf(51016).equals(Host.field(question, "id"))) {
                    setField(question, "responseWordLimit", 0);
                }
            }
        }
        Activity attempt = startOnTheWrittenQuestion();
        View page = writtenQuestionPage(attempt);
        EditText answer = page.findViewById(R.id.optionEditText);
        answer.requestFocus();
        answer.setText("It keeps the order");
        // One second of idling lets any posted or delayed work from the text change run before
        // Submit is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.tap(attempt, R.id.submitContainer);
        assertTrue(Host.waitFor(() -> Host.dialogText() != null, 5000));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveAction));
        assertNotNull(Host.nextOf(ExamSummaryActivity.class, 5000));
        Map<?, ?> responses = (Map<?, ?>) Host.field(attemptOf(5101, 5001), "responses");
        // The whole map is the message, so a failure lists the question ids that were saved.
        assertNotNull(responses.toString(), responses.get("51016"));
        assertEquals("It keeps the order", ((com.google.gson.JsonObject) responses.get("51016")).get("answer").getAsString());
    }

    /**
     * A file added to a written answer goes up once and is saved with the answer, though the phone turns while its
     * upload runs.
     */
    @Test
    public void aFileUploadingWhenThePhoneTurnsIsSavedOnce() throws java.io.IOException {
        Activity attempt = startOnTheWrittenQuestion();
        RecyclerView rows = writtenQuestionPage(attempt).findViewById(R.id.quizEntryRecyclerView);
        // The attachment icon is in the last row, so the list is scrolled there and settled before
        // the icon is searched for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Host.settle(100);
        Host.tap(rows.findViewById(R.id.attachmentIconTextView));
        // The file goes in the app's cache dir so that the FileProvider below can hand out a
        // content URI for it.
        java.io.File file = new java.io.File(attempt.getCacheDir(), "successor.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 successor".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Activity picker = Host.nextOf(FilePickerActivity.class, 5000);
        // Setting the calling activity lets the picker's result be read back for the attempt.
        shadowOf(picker).setCallingActivity(attempt.getComponentName());
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        Intent open = shadowOf(picker).getNextStartedActivity();
        // The document request the picker started is answered with the file's content URI under
        // the package's ".provider" authority.
        shadowOf(picker).receiveResult(open, Activity.RESULT_OK, new Intent().setData(androidx.core.content.FileProvider
                .getUriForFile(picker, picker.getPackageName() + ".provider", file)));
        Host.settle(100);
        // The picker's result code and data are delivered to the attempt as the answer to its
        // request.
        shadowOf(attempt).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The phone turns before the upload's first answer arrives.
        Host.turn(attempt);
        // The wait ends once answer 51016 carries mediaIds, meaning the upload finished and was
        // attached.
        assertTrue(Host.waitFor(() -> {
            com.google.gson.JsonObject answer = (com.google.gson.JsonObject) ((Map<?, ?>) Host.field(attemptOf(5101, 5001), "responses")).get("51016");
            return answer != null && answer.has("mediaIds");
        }, 10000));
        // Each stored media entry whose JSON names the file counts as one upload, so a second
        // upload after the turn would make this 2.
        int uploads = 0;
        Object media = Host.field(Host.backend().getState().area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION), "media");
        for (Object m : ((Map<?, ?>) media).values()) {
            uploads += m.toString().contains("\"name\":\"successor.pdf\"") ? 1 : 0;
        }
        assertEquals(1, uploads);
    }

    /** A submitted quiz opens on its score; its answers show what was given and the answer keys. */
    @Test
    public void studentSeesASubmittedQuizsScoreAndAnswers() {
        Activity quizzes = openQuizzes("Data Structures");
        // The recycler view is passed directly because the quiz list is not a question page in the
        // attempt pager.
        QuizSteps.tapRow((RecyclerView) quizzes.findViewById(R.id.examListRecyclerView), "Sorting: warm-up");
        assertTrue(Steps.shows(quizzes, "Your Score", 10000));
        String screen = Host.screenText(quizzes);
        // 2 of 4 gives the 50% score shown.
        assertTrue(screen, screen.contains("Submitted") && screen.contains("50%") && screen.contains("2/4"));
        Steps.tapText(quizzes, "View Answers");
        Activity answers = Host.nextOf(StudentQuizResultActivity.class, 5000);
        assertNotNull(answers);
        assertTrue(Steps.shows(answers, "Which sort is stable?", 10000));
        screen = Host.screenText(answers);
        assertTrue(screen, screen.contains("Merge sort") && screen.contains("linear"));
        // The answer keys for a question are shown as one comma-separated line.
        assertTrue(screen, screen.contains("Answer Keys : quadratic, O(n^2)"));
    }

    /** The quiz routes' store of the stand-in. */
    /** Starts "Trees: quick check" and turns to its sixth question, the written one. */
    private static Activity startOnTheWrittenQuestion() {
        Activity quizzes = openQuizzes("Data Structures");
        Steps.tapText(quizzes, "Trees: quick check");
        assertTrue(Steps.shows(quizzes, "Start Quiz", 10000));
        Steps.tapText(quizzes, "Start Quiz");
        Activity attempt = Host.nextOf(QuizAttemptV2Activity.class, 5000);
        assertNotNull(attempt);
        assertTrue(Steps.shows(attempt, "What is the height of a binary search tree", 10000));
        // Tab index 5 is the sixth question; the second of idling lets the pager move to that
        // page.
        Host.tap(((TabLayout) attempt.findViewById(R.id.questionsTabLayout)).getTabAt(5).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return attempt;
    }

    /** The written question's page of the attempt. */
    private static View writtenQuestionPage(Activity attempt) {
        ViewPager pager = attempt.findViewById(R.id.timedQuizViewPager);
        View page = null;
        // A ViewPager keeps neighbouring pages as children, so the page is found by its text
        // rather than its position. If several match, the last one wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Host.textOf(pager.getChildAt(i)).contains("in-order successor")) {
                page = pager.getChildAt(i);
            }
        }
        assertNotNull(Host.screenText(attempt), page);
        return page;
    }

    /**
     * The store class is looked up by name, and ClassNotFoundException is rethrown unchecked so
     * that callers need not declare it.
     */
    private static Object quizStore() {
        try {
            return Host.backend().getState().area(Class.forName("com.privatra.collpoll.stub.backend.QuizRoutes$Store"), "quizV2");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Object o, String name, Object value) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses;
            // setAccessible allows writing private fields.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // A boxed Integer such as the 0 above can be set on an int or Integer field.
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's record of a student's attempt at a quiz (the quiz routes' store, read by name). */
    private static Object attemptOf(int quizId, int ukid) {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.QuizRoutes$Store");
            Object records = Host.backend().getState().area(store, "quizV2");
            // The attempts are scanned in list order and the first record matching both ids is
            // returned.
            for (Object attempt : (List<?>) Host.field(records, "attempts")) {
                // Integer.equals matches only when the field holds an Integer with the same value.
                if (Integer.valueOf(quizId).equals(Host.field(attempt, "quizId")) && Integer.valueOf(ukid).equals(Host.field(attempt, "ukid"))) {
                    return attempt;
                }
            }
            // An AssertionError makes the calling test fail and names the ids that had no record.
            throw new AssertionError("no attempt of " + ukid + " at quiz " + quizId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
