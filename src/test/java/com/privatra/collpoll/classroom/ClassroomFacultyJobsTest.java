package com.privatra.collpoll.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The faculty's classroom jobs that write: editing a lesson, grading and remarking a student's work. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomFacultyJobsTest {

    /** 8, 9: faculty opens an upcoming lesson, edits it from its menu and publishes; the backend holds the new title. */
    @Test
    public void facultyEditsLesson() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity lesson = ClassroomSteps.openRow(hub, "Coursework", "AVL trees", LessonDetailsActivity.class);
        assertTrue(Host.screenText(lesson), ClassroomSteps.shows(lesson, "Rotations and keeping a tree balanced."));
        Host.menu(lesson, R.id.editMenuButton);
        Activity edit = Host.nextOf(CreateClassroomLessonActivity.class, 5000);
        EditText title = edit.findViewById(R.id.lessonNameEditText);
        assertEquals("AVL trees", title.getText().toString());
        Host.type(edit, R.id.lessonNameEditText, "AVL trees and rotations");
        Host.tap(edit, R.id.footerPublishTextView);
        assertTrue(Host.waitFor(() -> "AVL trees and rotations".equals(
                ClassroomV2Steps.record(ClassroomV2Steps.store().lessons, 412).get("title").getAsString()), 10000));
    }

    /**
     * 9: faculty creates a class from the hub's button: title, the date from the date picker, the start and end from
     * the time pickers, a topic level outcome and a link; published, the backend holds the lesson at that time with them.
     */
    @Test
    public void facultyCreatesLesson() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity create = ClassroomSteps.openFromButton(hub, R.string.classroom_fab_create_class, CreateClassroomLessonActivity.class);
        Host.type(create, R.id.lessonNameEditText, "Red-black trees");
        Host.type(create, R.id.lessonDescriptionEditText, "Colours, rotations and the five rules.");
        Host.tap(create, R.id.lessonDateEditText);
        ClassroomSteps.pickDate(create, 2030, java.util.Calendar.MARCH, 5);
        Host.tap(create, R.id.lessonStartTimeEditText);
        ClassroomSteps.pickTime(10, 0);
        Host.tap(create, R.id.lessonEndTimeEditText);
        ClassroomSteps.pickTime(11, 30);
        ClassroomV2Steps.pick(create, R.id.manageTloTextView, com.privatra.collpoll.classroom.tlo.TLOSelectionActivity.class, "TLO No. : TLO1");
        ClassroomV2Steps.addLink(create, "Visualiser", "https://example.org/rbtree");
        Host.tap(create, R.id.footerPublishTextView);
        assertTrue(Host.waitFor(() -> ClassroomV2Steps.named(ClassroomV2Steps.store().lessons, "title", "Red-black trees") != null, 10000));
        JsonObject lesson = ClassroomV2Steps.named(ClassroomV2Steps.store().lessons, "title", "Red-black trees");
        assertEquals("Visualiser", lesson.getAsJsonArray("resources").get(0).getAsJsonObject().get("urlName").getAsString());
        assertEquals(801, lesson.getAsJsonArray("lessonTopicLevelOutcomesList").get(0).getAsJsonObject()
                .getAsJsonObject("topicLevelOutcome").get("id").getAsInt());
        assertEquals(401, lesson.get("classId").getAsInt());
        assertEquals("2030-03-05 10:00:00", lesson.get("start").getAsString());
        assertEquals("2030-03-05 11:30:00", lesson.get("end").getAsString());
        assertTrue(Host.waitFor(create::isFinishing, 5000));
        assertEquals(create.getString(R.string.classroom_lesson_created), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * 16: faculty edits an assignment from its details, which the assignment's push opens (the lists open the second
     * version's details, which has no edit): the new title and description published, the backend holds them.
     */
    @Test
    public void facultyEditsAssignment() {
        Activity details = ClassroomSteps.assignmentFromPush("meera.iyer@riverside.example", "Meera@2024");
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "Write insert, search and delete for a binary search tree, with tests."));
        Host.menu(details, R.id.editMenuButton);
        Activity edit = Host.nextOf(CreateClassroomAssignmentActivity.class, 5000);
        EditText title = edit.findViewById(R.id.assignmentTopicNameEditText);
        assertEquals("Implement a BST", title.getText().toString());
        Host.type(edit, R.id.assignmentTopicNameEditText, "Implement an AVL tree");
        Host.type(edit, R.id.assignmentDescriptionEditText, "Insert, search and delete, keeping the tree balanced.");
        Host.tap(edit, R.id.footerPublishTextView);
        JsonObject assignment = ClassroomV2Steps.record(ClassroomV2Steps.store().assignments, 451);
        assertTrue(Host.waitFor(() -> "Implement an AVL tree".equals(assignment.get("name").getAsString()), 10000));
        assertEquals("Insert, search and delete, keeping the tree balanced.", assignment.get("description").getAsString());
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
    }

    /** 19: faculty opens a student's submitted work, grades it and leaves a remark; the backend holds both. */
    @Test
    public void facultyGradesSubmission() {
        Activity work = ashasWork();
        grade(work, "A+");
        JsonObject assignment = ClassroomV2Steps.record(ClassroomV2Steps.store().assignments, 452);
        assertTrue(Host.waitFor(() -> "A+".equals(assignment.getAsJsonObject("work").getAsJsonObject("5001").get("grade").getAsString()), 10000));
        Host.tap(work, R.id.editRemarkIcon);
        Host.type(work, R.id.remarkEditText, "Clear walks; label the trees.");
        Host.tap(work, R.id.submitRemarkButton);
        assertTrue(Host.waitFor(() -> "Clear walks; label the trees.".equals(
                assignment.getAsJsonObject("work").getAsJsonObject("5001").get("remark").getAsString()), 10000));
    }

    /** 25q: faculty opens a quiz's summary from its details: each question with its options' share of answers. */
    @Test
    public void facultyOpensQuizSummary() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity quiz = ClassroomSteps.openRow(hub, "Quizzes", "Trees warm-up",
                com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class);
        ClassroomSteps.tapText(quiz, "Summary");
        Activity summary = Host.nextOf(com.privatra.collpoll.classroom.quizresponse.TimedQuizResponseActivity.class, 5000);
        assertTrue(Host.screenText(summary), ClassroomSteps.shows(summary, "How many children can a node of a binary tree have at most?"));
        assertTrue(Host.screenText(summary), ClassroomSteps.shows(summary, "One"));
        assertTrue(Host.screenText(summary), Host.screenText(summary).contains("0%"));
    }

    /** The deadline editor opens on the quiz's deadline, so accepting its date keeps 31 Jan 2030. */
    @Test
    public void deadlinePickerOpensOnDeadline() {
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        Activity quiz = ClassroomSteps.openRow(hub, "Quizzes", "Trees warm-up",
                com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class);
        assertTrue(Host.screenText(quiz), ClassroomSteps.shows(quiz, "Closes on"));
        Host.tap(quiz, R.id.editCloseTimeIcon);
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) quiz).getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue("no date picker", picker != null && picker.getDialog() != null);
        Host.tap(picker.getDialog().findViewById(R.id.mdtp_ok));
        ClassroomSteps.pickTime(17, 0);
        EditText deadline = quiz.findViewById(R.id.newCloseTimeEditText);
        assertEquals("Closes on 31 Jan 2030, 17:00", deadline.getText().toString());
    }

    /** With the college's quizzes closed the hub has no quizzes tab, and its button offers no quiz to create. */
    @Test
    public void noQuizToCreateWithQuizzesClosed() {
        Host.backend().getState().setFeatureOpen(101, "CLASSROOM_QUIZ", false);
        Activity hub = ClassroomSteps.openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Assignments"));
        Host.tap(hub, R.id.floatingActionButton);
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, hub.getString(R.string.classroom_fab_create_assignment)));
        assertFalse(Host.screenText(hub), Host.screenText(hub).contains(hub.getString(R.string.classroom_fab_create_quiz)));
    }

    /** A grade longer than five characters is refused on the screen and never sent. */
    @Test
    public void longGradeIsRefused() {
        Activity work = ashasWork();
        grade(work, "Excellent");
        assertEquals("Grade cannot be more than 5 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.settle(300);
        assertEquals("A", ClassroomV2Steps.record(ClassroomV2Steps.store().assignments, 452)
                .getAsJsonObject("work").getAsJsonObject("5001").get("grade").getAsString());
    }

    /** Faculty opens Asha's work on the past assignment from the assignment's submissions. */
    private static Activity ashasWork() {
        Activity details = ClassroomSteps.pastAssignment();
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "VIEW SUBMISSIONS"));
        Host.tap(details, R.id.submitAssignmentTextView);
        Activity submissions = Host.nextOf(SubmissionsListActivity.class, 5000);
        ClassroomSteps.tapText(submissions, "Asha Rao");
        Activity work = Host.nextOf(AssignmentSubmissionFilesActivity.class, 5000);
        assertTrue(Host.screenText(work), ClassroomSteps.shows(work, "traversals.pdf"));
        return work;
    }

    /** Types the grade into the work's grade field and submits it. */
    private static void grade(Activity work, String grade) {
        Host.tap(work, R.id.editGradeIcon);
        Host.type(work, R.id.gradeEditText, grade);
        Host.tap(work, R.id.submitGradeButton);
    }
}
