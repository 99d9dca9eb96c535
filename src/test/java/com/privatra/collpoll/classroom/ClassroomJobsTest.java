package com.privatra.collpoll.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.stub.backend.ClassroomRoutes;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classroom's jobs from the home screen's classroom tab, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {

    /** 1, 3: a student opens the classroom tab, sees the classes and opens one with its tabs. */
    @Test
    public void studentBrowsesClassesAndOpensOne() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        ClassroomSteps.classroomTab(home);
        assertTrue(Host.screenText(home), ClassroomSteps.shows(home, "Operating Systems Lab"));
        ClassroomSteps.tapText(home, "Data Structures");
        Activity hub = Host.nextOf(CourseDetailsActivity.class, 5000);
        assertTrue(ClassroomSteps.shows(hub, "Assignments"));
    }

    /** 3: the college's administrator opens a class: nothing in it is theirs to create, so its hub offers no create button. */
    @Test
    public void administratorOpensClassWithoutCreateButton() {
        Activity hub = ClassroomSteps.openClass("admin@riverside.example", "Admin@2024", "Data Structures");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Assignments"));
        assertFalse(hub.findViewById(R.id.floatingActionButton).isShown());
    }

    /** 7: the coursework tab shows the upcoming and the previous lessons. */
    @Test
    public void studentSeesUpcomingAndPreviousLessons() {
        Activity hub = hubTab("asha.rao@riverside.example", "Asha@2024", "Coursework");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "AVL trees"));
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Binary search trees"));
    }

    /** 14: the assignments tab lists the class's assignments. */
    @Test
    public void studentSeesAssignments() {
        Activity hub = hubTab("asha.rao@riverside.example", "Asha@2024", "Assignments");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Implement a BST"));
    }

    /** 20: the quizzes tab lists the published quizzes. */
    @Test
    public void studentSeesQuizzes() {
        Activity hub = hubTab("asha.rao@riverside.example", "Asha@2024", "Quizzes");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Trees warm-up"));
    }

    /** 25: the discussion forum tab lists the discussions. */
    @Test
    public void studentSeesDiscussions() {
        Activity hub = hubTab("asha.rao@riverside.example", "Asha@2024", "Discussion Forum");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Recursion or iteration for tree walks?"));
    }

    /** 25: a search of the discussions that matches none clears the list of the rows shown before. */
    @Test
    public void studentSearchesDiscussionsWithoutMatch() {
        Activity hub = hubTab("asha.rao@riverside.example", "Asha@2024", "Discussion Forum");
        assertTrue(ClassroomSteps.shows(hub, "Recursion or iteration for tree walks?"));
        androidx.appcompat.widget.SearchView search = hub.findViewById(R.id.discussionsSearchView);
        Host.tap(search);
        search.setQuery("hash tables", true);
        assertTrue(Host.screenText(hub), Host.waitFor(() -> !Host.screenText(hub).contains("Recursion or iteration"), 10000));
    }

    /** 25: a next page of discussions that fails to load is asked for again when the student reaches the end once more. */
    @Test
    public void failedPageOfDiscussionsIsAskedForAgain() {
        for (int i = 1; i <= 10; i++) {
            JsonObject discussion = record(store().discussions, 511).deepCopy();
            discussion.addProperty("id", 600 + i);
            discussion.addProperty("title", "Tree question " + i);
            discussion.addProperty("createdTimestamp", "2024-08-" + (10 + i) + " 06:00:00");
            discussion.remove("comments");
            store().discussions.add(discussion);
        }
        Activity hub = hubTab("asha.rao@riverside.example", "Asha@2024", "Discussion Forum");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Tree question 10"));
        JsonObject course = record(store().classes, 401);
        course.addProperty("id", 0);
        androidx.recyclerview.widget.RecyclerView list = hub.findViewById(R.id.discussionListRecyclerView);
        View forum = list;
        while (forum.findViewById(R.id.loadingAnimationView) == null) {
            forum = (View) forum.getParent();
        }
        View loading = forum.findViewById(R.id.loadingAnimationView);
        list.scrollToPosition(9);
        Host.settle(100);
        assertTrue(Host.waitFor(() -> !loading.isShown(), 10000));
        course.addProperty("id", 401);
        assertTrue(Host.screenText(hub), ClassroomSteps.listShows(hub, R.id.discussionListRecyclerView,
                "Recursion or iteration for tree walks?"));
    }

    /** The tab of the Data Structures hub, opened from the classroom tab as the user. */
    private static Activity hubTab(String loginId, String password, String tab) {
        Activity hub = ClassroomSteps.openClass(loginId, password, "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, tab);
        return hub;
    }

    /** The student's Data Structures hub, the tab, then its row: the screen the row opens. */
    private static Activity studentOpens(String tab, String row, Class<? extends Activity> screen) {
        Activity hub = ClassroomSteps.openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        return ClassroomSteps.openRow(hub, tab, row, screen);
    }

    /** Writes the text in the screen's comment field and sends it; the list shows it and the discussion holds it. */
    private static void comment(Activity screen, String text) {
        Host.type(screen, R.id.commentEditText, text);
        Host.tap(screen, R.id.sendImageButton);
        assertTrue(ClassroomSteps.listShows(screen, R.id.discussionDetailsRecyclerView, text));
        assertTrue(record(store().discussions, 511).toString().contains(text));
    }

    private static ClassroomRoutes.Store store() {
        return Host.backend().getState().area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
    }

    private static JsonObject record(java.util.List<JsonObject> records, int id) {
        synchronized (records) {
            for (JsonObject r : records) {
                if (r.get("id").getAsInt() == id) {
                    return r;
                }
            }
        }
        throw new AssertionError("no record " + id);
    }

    /** The option a student's answers to a quiz hold for a question, or "" while none. */
    private static String answer(int quizId, int ukid, String questionId) {
        JsonObject answers = record(store().quizzes, quizId).getAsJsonObject("answers");
        if (answers == null || !answers.has(String.valueOf(ukid))) {
            return "";
        }
        JsonObject selections = answers.getAsJsonObject(String.valueOf(ukid)).getAsJsonObject("selections");
        return selections == null || !selections.has(questionId) ? "" : selections.get(questionId).getAsString();
    }

    /** 8: faculty opens a past lesson and unticks it as not yet given; the backend holds it. */
    @Test
    public void facultyMarksLessonIncomplete() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity lesson = ClassroomSteps.openRow(hub, "Coursework", "Binary search trees", LessonDetailsActivity.class);
        assertTrue(Host.screenText(lesson), ClassroomSteps.shows(lesson, "Binary search trees"));
        Host.tap(lesson, R.id.lessonCompletedCheckBox);
        assertTrue(Host.waitFor(() -> record(store().lessons, 411).get("isCompleted").getAsInt() == 0, 10000));
    }

    /** 15: a student opens an assignment and sees its task. */
    @Test
    public void studentViewsAssignment() {
        Activity details = studentOpens("Assignments", "Implement a BST",
                com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity.class);
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "Implement a BST"));
    }

    /**
     * 15: a student submits an assignment that Turnitin checks: adds a file from the device through the file picker
     * (uploaded to the signed URL), accepts the agreement and submits; the backend holds the file as her work.
     */
    @Test
    public void studentSubmitsAssignment() throws java.io.IOException {
        Activity details = studentOpens("Assignments", "Implement a BST",
                com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity.class);
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "SUBMIT ASSIGNMENT"));
        submitsBst(details);
    }

    /**
     * 15: a student taps the push of a new assignment and submits it from the details it opens; back on them, the
     * page offers to resubmit and tells when she last submitted.
     */
    @Test
    public void studentSubmitsAssignmentFromNotification() throws java.io.IOException {
        Activity details = ClassroomSteps.assignmentFromPush("asha.rao@riverside.example", "Asha@2024");
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "Implement a BST"));
        assertTrue(Host.screenText(details), Host.screenText(details).contains("Submit assignment"));
        Activity submission = submitsBst(details);
        org.robolectric.Shadows.shadowOf(details).receiveResult(submission.getIntent(),
                org.robolectric.Shadows.shadowOf(submission).getResultCode(), org.robolectric.Shadows.shadowOf(submission).getResultIntent());
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "Resubmit assignment"));
        assertTrue(Host.screenText(details), Host.screenText(details).contains("Assignment last submitted on"));
    }

    /**
     * On the assignment's details, the student taps its submit button, adds a file from the device through the file
     * picker (uploaded to the signed URL), accepts the agreement and submits; the backend holds the file as her work.
     * The submission screen, finished.
     */
    private static Activity submitsBst(Activity details) throws java.io.IOException {
        Host.tap(details, R.id.submitAssignmentTextView);
        Activity submission = Host.nextOf(AssignmentSubmissionActivity.class, 5000);
        java.io.File file = new java.io.File(submission.getCacheDir(), "bst.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 insert, search, delete".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The document picker hands back a content address of the file, as on a device.
        ClassroomSteps.pickFile(submission, R.id.action_add_file, androidx.core.content.FileProvider.getUriForFile(
                submission, submission.getPackageName() + ".provider", file));
        // The file goes up first (an upload that timed out is retried, as its user would): its upload row gives way
        // to the file's row.
        assertTrue(Host.screenText(submission), Host.waitFor(() -> {
            View retry = submission.findViewById(R.id.retryUploadButton);
            if (retry != null && retry.isShown()) {
                Host.tap(retry);
            }
            View icon = submission.findViewById(R.id.fileIconImageView);
            return icon != null && icon.isShown();
        }, 30000));
        Host.menu(submission, R.id.action_submit);
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton));
        assertTrue(Host.waitFor(submission::isFinishing, 10000));
        JsonObject work = record(store().assignments, 451).getAsJsonObject("work").getAsJsonObject("5001");
        assertEquals("bst.pdf", work.getAsJsonArray("submissions").get(0).getAsJsonObject().get("mediaName").getAsString());
        return submission;
    }

    /** 21: a student opens an untimed quiz and sees its details. */
    @Test
    public void studentViewsQuiz() {
        Activity quiz = studentOpens("Quizzes", "Trees warm-up",
                com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class);
        assertTrue(Host.screenText(quiz), ClassroomSteps.shows(quiz, "Five minutes on tree basics."));
    }

    /** 27: a student reads a discussion and comments on it; the backend holds the comment. */
    @Test
    public void studentCommentsOnDiscussion() {
        Activity details = studentOpens("Discussion Forum", "Recursion or iteration for tree walks?",
                com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity.class);
        assertTrue(ClassroomSteps.listShows(details, R.id.discussionDetailsRecyclerView, "Recursion: the code follows the definition."));
        comment(details, "Iteration avoids deep stacks.");
    }

    /** 6: faculty sees the students of a class (no Retry with them) and removes one from her menu; the class no longer holds her. */
    @Test
    public void facultySeesStudents() {
        Activity hub = hubTab("meera.iyer@riverside.example", "Meera@2024", "Students");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Kiran Mehta"));
        assertTrue(Host.screenText(hub), !Host.screenText(hub).contains("Retry"));
        View row = ClassroomSteps.textView(hub.getWindow().getDecorView(), "Kiran Mehta");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        Host.settle(100);
        android.widget.ListView menu = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Remove Student", String.valueOf(menu.getAdapter().getItem(0)));
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Host.settle(100);
        ClassroomSteps.confirm();
        assertTrue(Host.waitFor(() -> !record(store().classes, 401).get("studentUkids").toString().contains("5002"), 10000));
    }

    /** 7b: the previous assignments row opens the full list. */
    @Test
    public void studentOpensPreviousAssignments() {
        Activity list = studentOpens("Assignments", "1 previous assignment",
                LessonListActivity.class);
        assertTrue(Host.screenText(list), ClassroomSteps.shows(list, "Tree traversal worksheet"));
    }

    /**
     * 21b, 25q: a student attempts an untimed quiz, answering each question, and submits; the backend holds the
     * answers, and she can view them from the quiz's details.
     */
    @Test
    public void studentAttemptsQuiz() {
        Activity quiz = studentOpens("Quizzes", "Trees warm-up",
                com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class);
        assertTrue(ClassroomSteps.shows(quiz, "Five minutes on tree basics."));
        Host.tap(quiz, R.id.startQuizChipTextView);
        Activity attempt = Host.nextOf(com.privatra.collpoll.classroom.quizzes.activities.QuizAttemptActivity.class, 5000);
        org.robolectric.Shadows.shadowOf(attempt).setCallingActivity(quiz.getComponentName());
        ClassroomSteps.tapText(attempt, "Two");
        Host.settle(600);
        ClassroomSteps.tapText(attempt, "In-order");
        Host.settle(600);
        Host.tap(attempt, R.id.submitChipTextView);
        assertTrue(Host.waitFor(() -> answer(491, 5001, "4912").equals("49122"), 10000));
        assertEquals("49112", answer(491, 5001, "4911"));
        // 25q: the success animation plays out; back on the details, she views her answers (results not yet declared).
        assertTrue(Host.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return attempt.isFinishing();
        }, 10000));
        org.robolectric.Shadows.shadowOf(quiz).receiveResult(attempt.getIntent(),
                org.robolectric.Shadows.shadowOf(attempt).getResultCode(), org.robolectric.Shadows.shadowOf(attempt).getResultIntent());
        assertTrue(Host.screenText(quiz), ClassroomSteps.shows(quiz, "View Your Answers"));
        Host.tap(quiz, R.id.startQuizChipTextView);
        Activity answers = Host.nextOf(com.privatra.collpoll.classroom.quizresponse.TimedQuizResponseActivity.class, 5000);
        assertTrue(Host.screenText(answers), ClassroomSteps.shows(answers, "How many children can a node of a binary tree have at most?"));
        assertTrue(Host.screenText(answers), Host.waitFor(() -> ClassroomSteps.textView(answers.getWindow().getDecorView(), "Two") != null, 10000));
    }

    /** 23, 24: a student starts a timed quiz from its details, answers and submits it finally. */
    @Test
    public void studentTakesTimedQuiz() throws java.io.IOException {
        Activity details = studentOpens("Quizzes", "Timed quiz: balancing",
                com.privatra.collpoll.classroom.timedquiz.TimedQuizDetailActivity.class);
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "You have 10:00 min to finish it."));
        Host.tap(details, R.id.startQuizTextView);
        Activity attempt = Host.nextOf(com.privatra.collpoll.classroom.timedquiz.TimedQuizAttemptActivity.class, 5000);
        assertTrue(Host.screenText(attempt), ClassroomSteps.shows(attempt, "What is the largest balance factor an AVL node may have?"));
        ClassroomSteps.tapText(attempt, "1");
        Host.settle(600);
        Host.tap(attempt, R.id.submitContainer);
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveAction));
        assertTrue(Host.waitFor(() -> answer(492, 5001, "4921").equals("49212"), 10000));
        // The answer is saved as it is chosen; the final submission follows it.
        assertTrue(Host.waitFor(() -> {
            JsonObject mine = record(store().quizzes, 492).getAsJsonObject("answers").getAsJsonObject("5001");
            return mine.has("final") && mine.get("final").getAsBoolean();
        }, 10000));
        // 21: the faculty closes it on her phone; the app opened again, the closed quiz shows the student her score.
        java.net.HttpURLConnection close = (java.net.HttpURLConnection) new java.net.URL(Host.baseUrl()
                + "/rest/classroom/quizzes/v1/492/close").openConnection();
        close.setRequestMethod("PUT");
        close.setRequestProperty("Auth-Token",
                com.privatra.collpoll.campus.Steps.signInElsewhere("meera.iyer@riverside.example", "Meera@2024", null));
        assertEquals(200, close.getResponseCode());
        Host.launch();
        Activity home = Host.nextOf(com.privatra.collpoll.feedmanagement.HomeActivity.class, 10000);
        ClassroomSteps.classroomTab(home);
        ClassroomSteps.tapText(home, "Data Structures");
        Activity closed = ClassroomSteps.openRow(Host.nextOf(CourseDetailsActivity.class, 5000), "Quizzes",
                "Timed quiz: balancing", com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class);
        assertTrue(Host.screenText(closed), ClassroomSteps.shows(closed, "View Results") && ClassroomSteps.shows(closed, "1/1")
                && Host.screenText(closed).contains("Results declared on"));
    }

    /** 28: a student opens the replies of a comment and replies; the backend holds the reply. */
    @Test
    public void studentRepliesToComment() {
        Activity details = studentOpens("Discussion Forum", "Recursion or iteration for tree walks?",
                com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity.class);
        assertTrue(ClassroomSteps.listShows(details, R.id.discussionDetailsRecyclerView, "1 Reply"));
        ClassroomSteps.tapText(details, "1 Reply");
        Activity replies = Host.nextOf(com.privatra.collpoll.classroom.discussionforum.DiscussionReplyActivity.class, 5000);
        assertTrue(ClassroomSteps.listShows(replies, R.id.discussionDetailsRecyclerView, "Good point. What about very deep trees?"));
        comment(replies, "Then an explicit stack.");
    }

    /** 26: faculty starts a discussion from the hub's button; without a title the app says so, with one it is published. */
    @Test
    public void facultyCreatesDiscussion() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity create = ClassroomSteps.openFromButton(hub, R.string.classroom_fab_create_discussion,
                com.privatra.collpoll.classroom.discussionforum.CreateDiscussionActivity.class);
        Host.tap(create, R.id.publishTextView);
        assertEquals("Please enter title of the discussion", ShadowToast.getTextOfLatestToast());
        ClassroomSteps.typeUnder(create, "Title", "Hash tables next week");
        ClassroomSteps.typeUnder(create, "Description", "Read chapter 11 first.");
        Host.tap(create, R.id.publishTextView);
        // A copy, as the stand-in's thread may be adding the discussion while the list is read.
        assertTrue(Host.waitFor(() -> new java.util.ArrayList<>(store().discussions).toString().contains("Hash tables next week"), 10000));
        assertTrue(Host.waitFor(create::isFinishing, 5000));
    }

    /** 26: faculty adds a picture to a new discussion; once it is up, its row names it. */
    @Test
    public void facultyAddsPictureToDiscussion() throws java.io.IOException {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity create = ClassroomSteps.openFromButton(hub, R.string.classroom_fab_create_discussion,
                com.privatra.collpoll.classroom.discussionforum.CreateDiscussionActivity.class);
        java.io.File photo = new java.io.File(create.getCacheDir(), "tree.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Host.tap(create, R.id.addImageButton);
        Activity picker = Host.nextOf(com.privatra.collpoll.util.FilePickerActivity.class, 5000);
        org.robolectric.Shadows.shadowOf(picker).setCallingActivity(create.getComponentName());
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.uploadFromDeviceContainer));
        org.robolectric.Shadows.shadowOf(picker).receiveResult(org.robolectric.Shadows.shadowOf(picker).getNextStartedActivity(),
                Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        Activity crop = Host.nextOf(com.privatra.collpoll.postmanagement.share.crop.ImageCropActivity.class, 5000);
        org.robolectric.Shadows.shadowOf(crop).setCallingActivity(picker.getComponentName());
        Host.tap(crop, R.id.floatingActionButton);
        org.robolectric.Shadows.shadowOf(picker).receiveResult(crop.getIntent(),
                org.robolectric.Shadows.shadowOf(crop).getResultCode(), org.robolectric.Shadows.shadowOf(crop).getResultIntent());
        assertTrue(Host.waitFor(picker::isFinishing, 15000));
        org.robolectric.Shadows.shadowOf(create).receiveResult(picker.getIntent(),
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // The picture goes up first (an upload that timed out is retried, as its user would); its row then names it.
        assertTrue(Host.screenText(create), Host.waitFor(() -> {
            View retry = create.findViewById(R.id.retryUploadButton);
            if (retry != null && retry.isShown()) {
                Host.tap(retry);
            }
            View name = create.findViewById(R.id.mediaNameTextView);
            return name != null && name.isShown() && "tree.jpg".contentEquals(((android.widget.TextView) name).getText());
        }, 30000));
    }

    /**
     * 21: faculty publishes a draft quiz from its details after confirming; the backend holds it published. Closed
     * then from the same button, it reads closed at the moment its results were declared, not at its planned deadline.
     */
    @Test
    public void facultyPublishesQuiz() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity quiz = ClassroomSteps.openRow(hub, "Quizzes", "Heaps (draft)",
                com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class);
        Host.waitFor(() -> quiz.findViewById(R.id.quizCreatorActionTextView).getVisibility() == android.view.View.VISIBLE, 10000);
        Host.tap(quiz, R.id.quizCreatorActionTextView);
        ClassroomSteps.confirm();
        assertTrue(Host.waitFor(() -> record(store().quizzes, 493).get("published").getAsBoolean(), 10000));
        ClassroomSteps.tapText(quiz, "CLOSE QUIZ");
        ClassroomSteps.confirm();
        assertTrue(Host.screenText(quiz), ClassroomSteps.shows(quiz, "Results declared on "));
        String declared = Host.screenText(quiz).replaceAll("(?s).*Results declared on ([^\n]*).*", "$1");
        assertTrue(Host.screenText(quiz), Host.screenText(quiz).contains("Closed on " + declared));
    }

    /** 19: faculty opens the students' work on a past assignment: each student with their grade state, grades published. */
    @Test
    public void facultyReviewsSubmissions() {
        Activity details = ClassroomSteps.pastAssignment();
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "Tree traversal worksheet"));
        Host.tap(details, R.id.submitAssignmentTextView);
        Activity submissions = Host.nextOf(SubmissionsListActivity.class, 5000);
        assertTrue(Host.screenText(submissions), ClassroomSteps.shows(submissions, "Kiran Mehta"));
        assertTrue(Host.screenText(submissions).contains("Not graded"));
        assertTrue(Host.screenText(submissions).contains(submissions.getString(R.string.classroom_grades_published)));
    }
}
