package com.privatra.collpoll.classroomv2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomV2Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The second classroom version's jobs (a college with CLASSROOM_V2 open), from the home screen's classroom tab. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomV2JobsTest {

    /** 2, 4: a student sees the class groups and opens one: its hub names the course and its sections. */
    @Test
    public void studentOpensClassGroup() {
        Activity hub = ClassroomV2Steps.openGroup("asha.rao@riverside.example", "Asha@2024", "Data Structures");
        assertTrue(Host.screenText(hub), ClassroomV2Steps.shows(hub, "Dr. Meera Iyer"));
        assertTrue(Host.screenText(hub).contains(hub.getString(R.string.classroom_group_course_work)));
    }

    /** 12: a student opens the course work and sees the modules' sessions. */
    @Test
    public void studentSeesCourseWork() {
        Activity work = fromHub("asha.rao@riverside.example", "Asha@2024", "Data Structures",
                R.id.courseWorkContainer, CourseWorkActivity.class);
        assertTrue(Host.screenText(work), ClassroomV2Steps.shows(work, "Tree terminology"));
    }

    /** 5, 14: a student opens the group's assignments. */
    @Test
    public void studentSeesAssignments() {
        Activity list = fromHub("asha.rao@riverside.example", "Asha@2024", "Data Structures",
                R.id.assignmentsContainer, CourseRedirectionActivity.class);
        assertTrue(Host.screenText(list), ClassroomV2Steps.shows(list, "Implement a BST"));
    }

    /** 5, 25: a student opens the group's discussions. */
    @Test
    public void studentSeesDiscussions() {
        Activity list = fromHub("asha.rao@riverside.example", "Asha@2024", "Data Structures",
                R.id.discussionsContainer, CourseRedirectionActivity.class);
        assertTrue(Host.screenText(list), ClassroomV2Steps.shows(list, "Recursion or iteration for tree walks?"));
    }

    /** 16: faculty creates an online-submission assignment from the group's assignments; without a title the form says so. */
    @Test
    public void facultyCreatesAssignment() {
        Activity list = fromHub("meera.iyer@riverside.example", "Meera@2024", "Data Structures",
                R.id.assignmentsContainer, CourseRedirectionActivity.class);
        assertTrue(Host.screenText(list), ClassroomV2Steps.shows(list, "Implement a BST"));
        Host.tap(list, R.id.floatingActionButton);
        Activity create = Host.nextOf(com.privatra.collpoll.classroom.CreateClassroomAssignmentActivity.class, 5000);
        Host.tap(create, R.id.footerPublishTextView);
        android.widget.EditText title = create.findViewById(R.id.assignmentTopicNameEditText);
        org.junit.Assert.assertNotNull(title.getError());
        Host.type(create, R.id.assignmentTopicNameEditText, "Hash table with chaining");
        Host.type(create, R.id.assignmentDescriptionEditText, "Implement put, get and resize.");
        Host.tap(create, R.id.onlineSubmissionRadioButton);
        Host.tap(create, R.id.footerPublishTextView);
        assertTrue(Host.waitFor(() -> ClassroomV2Steps.named(ClassroomV2Steps.store().assignments, "name", "Hash table with chaining") != null, 10000));
        org.junit.Assert.assertEquals("upload", ClassroomV2Steps.named(ClassroomV2Steps.store().assignments, "name",
                "Hash table with chaining").get("submissionType").getAsString());
    }

    /** 18: faculty opens a team assignment's submissions: the teams, and a team's members once it is opened. */
    @Test
    public void facultySeesGroupSubmissions() {
        Activity list = fromHub("meera.iyer@riverside.example", "Meera@2024", "Operating Systems Lab",
                R.id.assignmentsContainer, CourseRedirectionActivity.class);
        ClassroomV2Steps.tapText(list, "Process scheduler (team project)");
        Activity details = Host.nextOf(GroupAssignmentDetailsActivity.class, 5000);
        assertTrue(Host.screenText(details), ClassroomV2Steps.shows(details, "VIEW SUBMISSIONS"));
        Host.tap(details, R.id.submitAssignmentTextView);
        Activity groups = Host.nextOf(GroupSubmissionsListActivity.class, 5000);
        assertTrue(Host.screenText(groups), ClassroomV2Steps.shows(groups, "Team Round Robin"));
        android.widget.ExpandableListView teams = groups.findViewById(R.id.filtersContainer);
        if (!teams.isGroupExpanded(0)) {
            // A tap on the team's header row opens it.
            Host.tapItem(teams, teams.getChildAt(0));
        }
        assertTrue(Host.screenText(groups), ClassroomV2Steps.shows(groups, "Asha Rao"));
    }

    /** 11b, 12: a student picks a session from the course work's list and reads its details. */
    @Test
    public void studentOpensSession() {
        Activity work = fromHub("asha.rao@riverside.example", "Asha@2024", "Data Structures",
                R.id.courseWorkContainer, CourseWorkActivity.class);
        assertTrue(Host.screenText(work), ClassroomV2Steps.shows(work, "Tree terminology"));
        android.widget.ExpandableListView sessions = work.findViewById(R.id.filtersContainer);
        // A tap on the session's row in the list.
        int row = -1;
        for (int i = 0; i < sessions.getChildCount(); i++) {
            if (ClassroomV2Steps.textView(sessions.getChildAt(i), "Tree terminology") != null) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        Host.tapItem(sessions, sessions.getChildAt(row));
        assertTrue(Host.screenText(work), ClassroomV2Steps.shows(work, "Nodes, edges, height and depth."));
    }

    /** The class group's hub of the course, then the hub's container with this id: the screen it opens. */
    private static Activity fromHub(String loginId, String password, String course, int containerId,
            Class<? extends Activity> screen) {
        Activity hub = ClassroomV2Steps.openGroup(loginId, password, course);
        Host.tap(hub, containerId);
        return Host.nextOf(screen, 5000);
    }
}
