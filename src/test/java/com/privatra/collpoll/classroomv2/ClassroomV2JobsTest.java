package com.privatra.collpoll.classroomv2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomV2Steps;
import com.privatra.collpoll.classroom.courseoutcome.ClassroomSingleSelectionActivity;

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

    /**
     * 16, 16b: faculty creates an online-submission assignment from the group's assignments (without a title the form
     * says so), with a course outcome and a Bloom's level the outcome allows, a link and a file from the device.
     */
    @Test
    public void facultyCreatesAssignment() throws java.io.IOException {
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
        ClassroomV2Steps.pick(create, R.id.manageCourseTextView, ClassroomSingleSelectionActivity.class, "CO Code : CO1");
        ClassroomV2Steps.pick(create, R.id.manageBtLevelTextView, ClassroomSingleSelectionActivity.class, "Description : Explain ideas or concepts");
        ClassroomV2Steps.addLink(create, "Hashing notes", "https://example.org/hashing");
        java.io.File file = new java.io.File(create.getCacheDir(), "chaining.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 buckets".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Host.tap(create, R.id.uploadResourcesTextView);
        ClassroomV2Steps.pickedFile(create, androidx.core.content.FileProvider.getUriForFile(create, create.getPackageName() + ".provider", file));
        android.view.ViewGroup rows = create.findViewById(R.id.resourceContentLinearLayout);
        // The file goes up first (an upload that timed out is retried, as its user would).
        assertTrue(Host.screenText(create), Host.waitFor(() -> {
            android.view.View retry = rows.findViewById(R.id.retryUploadButton);
            if (retry != null && retry.isShown()) {
                Host.tap(retry);
            }
            return rows.findViewWithTag("uploading") == null;
        }, 30000));
        Host.tap(create, R.id.footerPublishTextView);
        assertTrue(Host.waitFor(() -> ClassroomV2Steps.named(ClassroomV2Steps.store().assignments, "name", "Hash table with chaining") != null, 10000));
        com.google.gson.JsonObject made = ClassroomV2Steps.named(ClassroomV2Steps.store().assignments, "name", "Hash table with chaining");
        org.junit.Assert.assertEquals("upload", made.get("submissionType").getAsString());
        org.junit.Assert.assertEquals(871, made.getAsJsonObject("assignmentCourseOutcome").get("assignmentDifficultyId").getAsInt());
        String resources = made.get("resources").toString();
        assertTrue(resources, resources.contains("\"urlName\":\"Hashing notes\"") && resources.contains("\"mediaName\":\"chaining.pdf\""));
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

    /** 11b: with classroom v2 open, a student taps tomorrow's class on the cards tab: the session it names opens. */
    @Test
    public void studentOpensSessionFromClassCard() {
        Host.backend().getState().setFeatureOpen(101, "CLASSROOM_V2", true);
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        com.privatra.collpoll.campus.Steps.tapTab(home, 1);
        ClassroomV2Steps.tapText(home, "Operating Systems Lab (CS305)");
        Activity session = Host.nextOf(com.privatra.collpoll.classroom.session.SessionDetailsActivity.class, 5000);
        assertTrue(Host.screenText(session), ClassroomV2Steps.shows(session, "Round-robin scheduler"));
    }

    /** 17: faculty creates an in-class session from the course work's button; the backend holds it in the module. */
    @Test
    public void facultyCreatesSession() {
        Activity work = fromHub("meera.iyer@riverside.example", "Meera@2024", "Data Structures",
                R.id.courseWorkContainer, CourseWorkActivity.class);
        assertTrue(Host.screenText(work), ClassroomV2Steps.shows(work, "Tree terminology"));
        Host.tap(work, R.id.add_session_floating_action_button);
        Activity create = Host.nextOf(com.privatra.collpoll.classroomv2.faculty.CreateSessionActivity.class, 5000);
        android.widget.TextView module = create.findViewById(R.id.module_container).findViewById(R.id.single_content_text_view);
        assertTrue(Host.screenText(create), Host.waitFor(() -> module.length() > 0, 10000));
        typeIn(create.findViewById(R.id.title_container).findViewById(R.id.single_editable_content_edit_text), "Heaps");
        typeIn(create.findViewById(R.id.description_container).findViewById(R.id.multi_editable_content_edit_text),
                "Binary heaps and priority queues.");
        Host.menu(create, R.id.action_submit);
        Host.settle(100);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), Host.dialogText() != null);
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.submitTextView));
        assertTrue(Host.waitFor(() -> ClassroomV2Steps.named(ClassroomV2Steps.store().sessions, "title", "Heaps") != null, 10000));
        org.junit.Assert.assertEquals(531, ClassroomV2Steps.named(ClassroomV2Steps.store().sessions, "title", "Heaps").get("moduleId").getAsInt());
        assertTrue(Host.waitFor(create::isFinishing, 5000));
    }

    /** 12: faculty cancels a session from the course work's options: it stays in the course work, shown cancelled. */
    @Test
    public void facultyCancelsSession() {
        Activity work = fromHub("meera.iyer@riverside.example", "Meera@2024", "Operating Systems Lab",
                R.id.courseWorkContainer, CourseWorkActivity.class);
        assertTrue(Host.screenText(work), ClassroomV2Steps.shows(work, "Write a round-robin scheduler and measure its waiting times."));
        android.view.View options = work.findViewById(R.id.cancelSessionImageView);
        assertTrue(Host.screenText(work), Host.waitFor(options::isShown, 10000));
        Host.tap(options);
        chooseFromPopup("Cancel session");
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancelSessionButton));
        assertTrue(Host.waitFor(() -> ClassroomV2Steps.record(ClassroomV2Steps.store().sessions, 543).get("cancelled").getAsBoolean(), 10000));
        assertTrue(Host.screenText(work), ClassroomV2Steps.shows(work, "Cancelled"));
        assertTrue(Host.screenText(work), Host.screenText(work).contains("Write a round-robin scheduler and measure its waiting times."));
    }

    /** 13: faculty deletes a file from the class's resources; the backend no longer holds it. */
    @Test
    public void facultyDeletesResource() {
        Activity resources = fromHub("meera.iyer@riverside.example", "Meera@2024", "Data Structures",
                R.id.resourcesContainer, ClassroomResourcesActivity.class);
        assertTrue(Host.screenText(resources), ClassroomV2Steps.shows(resources, "bst-notes.pdf"));
        android.view.View row = ClassroomV2Steps.textView(resources.getWindow().getDecorView(), "bst-notes.pdf");
        while (row.findViewById(R.id.moreImageView) == null) {
            row = (android.view.View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.moreImageView));
        chooseFromPopup("Delete");
        assertTrue(Host.waitFor(() -> ClassroomV2Steps.record(ClassroomV2Steps.store().resources, 571) == null, 10000));
        org.junit.Assert.assertEquals("Resource deleted successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 13: a student opens a class file that names a pdf but comes without a media type: it opens as a pdf. */
    @Test
    public void studentOpensResourceWithoutMediaType() {
        com.google.gson.JsonObject file = new com.google.gson.JsonObject();
        file.addProperty("id", 579);
        file.addProperty("classId", 401);
        file.addProperty("mediaId", 439);
        file.addProperty("mediaName", "heap-notes.pdf");
        file.addProperty("mediaUrl", "https://files.example.org/heap-notes.pdf");
        ClassroomV2Steps.store().resources.add(file);
        Activity resources = fromHub("asha.rao@riverside.example", "Asha@2024", "Data Structures",
                R.id.resourcesContainer, ClassroomResourcesActivity.class);
        assertTrue(Host.screenText(resources), ClassroomV2Steps.shows(resources, "heap-notes.pdf"));
        android.view.View row = ClassroomV2Steps.textView(resources.getWindow().getDecorView(), "heap-notes.pdf");
        while (row.getId() != R.id.uploaded_resource_container) {
            row = (android.view.View) row.getParent();
        }
        Host.tap(row);
        org.junit.Assert.assertEquals("application/pdf", shadowOf(resources).getNextStartedActivity().getType());
    }

    private static void typeIn(android.widget.EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        Host.settle(100);
    }

    /** Picks the row with this text in the list of the popup now showing, as a tap on it does. */
    private static void chooseFromPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = (android.widget.ListView) com.privatra.collpoll.campus.Steps.find(
                popup.getContentView(), android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View item = list.getAdapter().getView(i, null, list);
            if (ClassroomV2Steps.textView(item, text) != null) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                Host.settle(100);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the popup");
    }

    /** The class group's hub of the course, then the hub's container with this id: the screen it opens. */
    private static Activity fromHub(String loginId, String password, String course, int containerId,
            Class<? extends Activity> screen) {
        Activity hub = ClassroomV2Steps.openGroup(loginId, password, course);
        Host.tap(hub, containerId);
        return Host.nextOf(screen, 5000);
    }
}
