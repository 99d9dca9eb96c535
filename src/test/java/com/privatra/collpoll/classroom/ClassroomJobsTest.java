package com.privatra.collpoll.classroom;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.stub.backend.ClassroomRoutes;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classroom's jobs from the home screen's classroom tab, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {

    @Before
    public void device() {
        ClassroomSteps.retrofitAsOnDevice();
    }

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

    /** The hub of Data Structures, opened from the classroom tab as the user. */
    static Activity openClass(String loginId, String password, String course) {
        Activity home = Host.signIn(loginId, password);
        ClassroomSteps.classroomTab(home);
        ClassroomSteps.tapText(home, course);
        return Host.nextOf(CourseDetailsActivity.class, 5000);
    }

    /** 7: the coursework tab shows the upcoming and the previous lessons. */
    @Test
    public void studentSeesUpcomingAndPreviousLessons() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Coursework");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "AVL trees"));
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Binary search trees"));
    }

    /** 14: the assignments tab lists the class's assignments. */
    @Test
    public void studentSeesAssignments() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Assignments");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Implement a BST"));
    }

    /** 20: the quizzes tab lists the published quizzes. */
    @Test
    public void studentSeesQuizzes() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Quizzes");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Trees warm-up"));
    }

    /** 25: the discussion forum tab lists the discussions. */
    @Test
    public void studentSeesDiscussions() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Discussion Forum");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Recursion or iteration for tree walks?"));
    }

    private static ClassroomRoutes.Store store() {
        return Host.backend().getState().area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
    }

    private static JsonObject record(java.util.List<JsonObject> records, int id) {
        for (JsonObject r : records) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        throw new AssertionError("no record " + id);
    }

    /** 8: faculty opens a past lesson and unticks it as not yet given; the backend holds it. */
    @Test
    public void facultyMarksLessonIncomplete() {
        Activity hub = openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Coursework");
        ClassroomSteps.tapText(hub, "Binary search trees");
        Activity lesson = Host.nextOf(LessonDetailsActivity.class, 5000);
        assertTrue(Host.screenText(lesson), ClassroomSteps.shows(lesson, "Binary search trees"));
        Host.tap(lesson, R.id.lessonCompletedCheckBox);
        assertTrue(Host.waitFor(() -> record(store().lessons, 411).get("isCompleted").getAsInt() == 0, 10000));
    }

    /** 15: a student opens an assignment and sees its task. */
    @Test
    public void studentViewsAssignment() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Assignments");
        ClassroomSteps.tapText(hub, "Implement a BST");
        Activity details = Host.nextOf(com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity.class, 5000);
        assertTrue(Host.screenText(details), ClassroomSteps.shows(details, "Implement a BST"));
        System.out.println("ASSIGNMENT:\n" + Host.screenText(details));
    }

    /** 21: a student opens an untimed quiz and sees its details. */
    @Test
    public void studentViewsQuiz() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Quizzes");
        ClassroomSteps.tapText(hub, "Trees warm-up");
        Activity quiz = Host.nextOf(com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity.class, 5000);
        assertTrue(Host.screenText(quiz), ClassroomSteps.shows(quiz, "Five minutes on tree basics."));
        System.out.println("QUIZ:\n" + Host.screenText(quiz));
    }

    /** 27: a student reads a discussion and comments on it; the backend holds the comment. */
    @Test
    public void studentCommentsOnDiscussion() {
        Activity hub = openClass("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Discussion Forum");
        ClassroomSteps.tapText(hub, "Recursion or iteration for tree walks?");
        Activity details = Host.nextOf(com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity.class, 5000);
        assertTrue(ClassroomSteps.listShows(details, R.id.discussionDetailsRecyclerView, "Recursion: the code follows the definition."));
        Host.type(details, R.id.commentEditText, "Iteration avoids deep stacks.");
        Host.tap(details, R.id.sendImageButton);
        assertTrue(ClassroomSteps.listShows(details, R.id.discussionDetailsRecyclerView, "Iteration avoids deep stacks."));
        assertTrue(record(store().discussions, 511).toString().contains("Iteration avoids deep stacks."));
    }

    /** 6: faculty sees the students of a class. */
    @Test
    public void facultySeesStudents() {
        Activity hub = openClass("meera.iyer@riverside.example", "Meera@2024", "Data Structures");
        ClassroomSteps.tab(hub, R.id.tabs, "Students");
        assertTrue(Host.screenText(hub), ClassroomSteps.shows(hub, "Kiran Mehta"));
    }
}
