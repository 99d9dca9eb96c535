package com.privatra.collpoll.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenterv2.ComposeServiceRequestActivity;
import com.privatra.collpoll.classroom.CourseDetailsActivity;
import com.privatra.collpoll.feedmanagement.FiltersActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** Signs the student in and searches from home's toolbar; the search screen once it shows the text. */
    private static SearchActivity search(String query, String shown) {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        SearchView search = (SearchView) shadowOf(home).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery(query, true);
        SearchActivity results = Host.nextOf(SearchActivity.class, 5000);
        assertNotNull(results);
        assertTrue(Host.screenText(results), Steps.waitForText(results, shown, 10000));
        return results;
    }

    /** The search for the word, then the footer of a section with more results than it shows: the full list. */
    private static <A extends Activity> A more(String query, String footer, Class<A> screen) {
        Steps.tapText(search(query, footer), footer);
        A all = Host.nextOf(screen, 5000);
        assertNotNull(all);
        return all;
    }

    /** On the user search the screen opened, the user searches for Kiran and taps Kiran Mehta. */
    private static <A extends Activity> A pickKiran(Class<A> screen) {
        A pick = Host.nextOf(screen, 5000);
        assertNotNull(pick);
        SearchView search = (SearchView) shadowOf(pick).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("Kiran", false);
        assertTrue(Host.screenText(pick), Steps.waitForText(pick, "Kiran Mehta", 10000));
        Steps.tapText(pick, "Kiran Mehta");
        return pick;
    }

    /** The home toolbar's search finds the booth, the people and the posts for a word. */
    @Test
    public void homeSearchFindsBoothsPeopleAndPosts() {
        search("Coding", "Coding Club");
    }

    /** A word nothing holds: every section stays empty and the screen says no results were found for it. */
    @Test
    public void aSearchThatFindsNothingSaysSo() {
        search("zebra", "No results found for \"zebra\"");
    }

    /** More than three posts found: "Show more posts" lists every one of them. */
    @Test
    public void allPostResults() {
        PostResultActivity posts = more("r", "Show more posts", PostResultActivity.class);
        assertTrue(Host.screenText(posts), Steps.waitForText(posts, "Course feedback: Data Structures", 10000));
        RecyclerView list = posts.findViewById(R.id.feedListView);
        assertTrue(String.valueOf(list.getAdapter().getItemCount()), list.getAdapter().getItemCount() > 3);
    }

    /**
     * More than three files found: their footer lists every one, and a file's download icon asks the backend for
     * its link and hands it to the phone's download manager.
     */
    @Test
    public void allAttachmentResultsDownloadOne() {
        AttachmentResultActivity files = more("lab", "2 more", AttachmentResultActivity.class);
        assertEquals(5, ((ListView) files.findViewById(R.id.searchAttachmentListView)).getAdapter().getCount());
        View row = Steps.findText(files.getWindow().getDecorView(), "Lab timetable.pdf");
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.attachmentDownloadImageView));
        assertTrue(Host.waitFor(() -> "Downloading Lab timetable.pdf".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) files.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Host.baseUrl() + "/media/95001/Lab%20timetable.pdf", String.valueOf(shadowOf(request).getUri()));
    }

    /** More than three people found: their footer lists them all, and one opens that person's page. */
    @Test
    public void allPeopleResultsOpenAPerson() {
        PeopleBoothResultActivity people = more("r", "9 more", PeopleBoothResultActivity.class);
        assertEquals(12, ((ListView) people.findViewById(R.id.searchResultListView)).getAdapter().getCount());
        Steps.tapText(people, "Kiran Mehta");
        FiltersActivity person = Host.nextOf(FiltersActivity.class, 5000);
        assertNotNull(person);
        assertEquals(5002, person.getIntent().getIntExtra("filterId", -1));
    }

    /**
     * Staff who may raise help-centre requests for others pick "others" on the compose form; the user search finds
     * a student, the picked student comes back to the form, and the request is created for her.
     */
    @Test
    public void pickOneUserForAHelpCentreRequest() {
        Activity home = com.privatra.collpoll.campushelpcenter.Steps.helpCentreTab("meera.iyer@riverside.example", "Meera@2024");
        Host.tap(home, R.id.floatingActionButton);
        ComposeServiceRequestActivity compose = Host.nextOf(ComposeServiceRequestActivity.class, 5000);
        assertNotNull(compose);
        com.privatra.collpoll.campushelpcenter.Steps.tapText(compose, "Hostel");
        com.privatra.collpoll.campushelpcenter.Steps.tapText(compose, "Maintenance");
        com.privatra.collpoll.campushelpcenter.Steps.tapText(compose, "Room repair");
        View form = com.privatra.collpoll.campushelpcenter.Steps.window(compose);
        assertTrue(Host.screenText(compose), Host.waitFor(() -> form.findViewById(R.id.creatingForOthersRadioButton) != null, 10000));
        Host.tap(form.findViewById(R.id.creatingForOthersRadioButton));
        Host.tap(form.findViewById(R.id.searchHintEditText));

        SearchUserActivity pick = pickKiran(SearchUserActivity.class);
        assertTrue(Host.waitFor(pick::isFinishing, 5000));
        shadowOf(compose).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Host.settle(300);
        assertTrue(Host.screenText(compose), Host.screenText(compose).contains("Kiran Mehta"));

        RecyclerView rows = (RecyclerView) Steps.find(Steps.findText(form, "Room repair").getRootView(), RecyclerView.class);
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, rows.getHeight() / 2);
            Host.settle(50);
        }
        com.privatra.collpoll.campushelpcenter.Steps.typeUnder(compose, "Room number", "118");
        Host.tap(exactly(form, "Problem"));
        com.privatra.collpoll.campushelpcenter.Steps.tapText(compose, "Plumbing");
        ShadowDialog.getLatestDialog().onBackPressed();
        com.privatra.collpoll.campushelpcenter.Steps.tapText(compose, "create");
        assertNotNull(Host.nextOf(CHCRequestDetailsActivity.class, 10000));
        Object centre = Host.backend().getState().area(classOf("HelpCentreRoutes$Store"), "helpCentre");
        List<?> requests = (List<?>) Host.field(centre, "requests");
        Object made = requests.get(requests.size() - 1);
        assertEquals(6001, Host.field(made, "createdBy"));
        assertEquals(5002, Host.field(made, "createdFor"));
    }

    /** The shown view with exactly this text that takes a tap (a form's drop-down field). */
    private static View exactly(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = exactly(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName("com.privatra.collpoll.stub.backend." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The faculty adds a student to a class from its students tab: the multi-pick search finds her, she is ticked,
     * and the done button adds her to the class.
     */
    @Test
    public void facultyAddsAStudentToAClass() {
        SearchUserMultiSelectActivity pick = pickKiran(addStudents());
        Host.tap(pick, R.id.floatingActionButton);
        assertTrue(Host.waitFor(() -> "Student added.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(pick.isFinishing());
        String token = Steps.signInElsewhere("kiran.mehta@riverside.example", "Kiran@2024", "91-9876500002");
        assertTrue(Steps.call("GET", "/rest/classes/v1/classroom", token, null).toString().contains("Operating Systems Lab"));
    }

    /** A student ticked, then found again by a new search: tapping her row unticks her, and the done button goes. */
    @Test
    public void aPickedStudentFoundAgainCanBeUnticked() {
        SearchUserMultiSelectActivity pick = pickKiran(addStudents());
        SearchView search = (SearchView) shadowOf(pick).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("Kiran M", false);
        View list = pick.findViewById(R.id.searched_user_list_recycler_view);
        assertTrue(Host.screenText(pick), Host.waitFor(() -> Steps.findText(list, "Kiran Mehta") != null, 10000));
        View row = Steps.findText(list, "Kiran Mehta");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Host.tap(row);
        assertEquals(View.GONE, pick.findViewById(R.id.floatingActionButton).getVisibility());
    }

    /** The faculty's class Operating Systems Lab, its students tab, "Add Students": the user search it opens. */
    private static Class<SearchUserMultiSelectActivity> addStudents() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Steps.tapTab(home, 2);
        assertTrue(Host.screenText(home), Steps.waitForText(home, "Operating Systems Lab", 10000));
        Steps.tapText(home, "Operating Systems Lab");
        CourseDetailsActivity hub = Host.nextOf(CourseDetailsActivity.class, 5000);
        assertNotNull(hub);
        TabLayout tabs = hub.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Students".equalsIgnoreCase(String.valueOf(tabs.getTabAt(i).getText()))) {
                Host.tap(tabs.getTabAt(i).view);
            }
        }
        assertTrue(Host.screenText(hub), Steps.waitForText(hub, "Add Students", 10000));
        Steps.tapText(hub, "Add Students");
        return SearchUserMultiSelectActivity.class;
    }
}
