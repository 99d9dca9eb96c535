package com.privatra.collpoll.servicerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
import com.privatra.collpoll.servicerequest.createservicerequest.CreateServiceRequestActivity;
import com.privatra.collpoll.servicerequest.requestdetails.RequestDetailsActivity;
import com.privatra.collpoll.servicerequest.requesthistory.RequestHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older service requests, reached by their push notification. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestJobsTest {

    /** The push a service request's update brings: the launcher opens with its type and id. */
    static RequestDetailsActivity openFromPush(String loginId, String password, int requestId) {
        Host.signIn(loginId, password);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("type", "SERVICE_REQUEST")
                .putExtra("id", String.valueOf(requestId));
        Host.start(push);
        RequestDetailsActivity details = Host.nextOf(RequestDetailsActivity.class, 10000);
        assertNotNull(details);
        return details;
    }

    /** The request the push names opens with its text; the student comments, and the thread reloads and scrolls to it. */
    @Test
    public void studentOpensRequestFromPushAndComments() {
        RequestDetailsActivity details = openFromPush("asha.rao@riverside.example", "Asha@2024", 1001);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("The fan does not start."), 10000));
        Host.type(details, R.id.requestDetailsCommentEditText, "Still not working today.");
        Host.tap(details, R.id.postCommentImageButton);
        // The request's details head the thread; the reader scrolls to its end (the list's smooth scroll waits on a
        // clock that only a device moves).
        android.widget.ListView thread = details.findViewById(R.id.requestDetailsListView);
        assertTrue(Host.screenText(details), Host.waitFor(() -> {
            thread.setSelection(thread.getCount() - 1);
            return Host.screenText(details).contains("Still not working today.");
        }, 10000));
    }

    /** Back from the request, the administrator picks the admin mode and sees the requests in tabs. */
    @Test
    public void adminChoosesModeAndSeesHistory() {
        RequestHistoryActivity history = adminHistory();
        assertTrue(Host.screenText(history), Host.waitFor(() -> Host.screenText(history).contains("Fan not working"), 10000));
        System.out.println("HISTORY SCREEN\n" + Host.screenText(history));
    }

    /** Taps the row of the step's list that shows the given text, as a user picks a department, template or issue. */
    static void pickRow(Activity a, String text) {
        android.widget.ListView[] list = new android.widget.ListView[1];
        int[] position = {-1};
        Host.waitFor(() -> {
            list[0] = a.findViewById(R.id.departmentSelectionListView);
            if (list[0] == null) {
                return false;
            }
            for (int i = 0; i < list[0].getChildCount(); i++) {
                if (com.privatra.collpoll.campushelpcenter.Steps.textOf(list[0].getChildAt(i)).contains(text)) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000);
        assertTrue("no row shows \"" + text + "\" on\n" + Host.screenText(a), position[0] >= 0);
        Host.tapItem(list[0], list[0].getChildAt(position[0]));
        Host.settle(300);
    }

    /** From the history's button the student picks department, template and issue; the hostel room fills in; the request is sent and held. */
    @Test
    public void studentCreatesHostelRequest() {
        RequestHistoryActivity history = studentHistory();
        Host.tap(history, R.id.floatingActionButton);
        CreateServiceRequestActivity create = Host.nextOf(CreateServiceRequestActivity.class, 5000);
        assertNotNull(create);
        pickRow(create, "Campus Services");
        pickRow(create, "Hostel");
        pickRow(create, "Furniture broken in the room");
        assertTrue(Host.screenText(create), Host.waitFor(() -> Host.screenText(create).contains("Krishna Hostel, B Block"), 5000));
        Host.type(create, R.id.composeIssueContentEditText, "The study table's leg is broken.");
        Host.menu(create, R.id.action_send);
        RequestHistoryActivity mine = Host.nextOf(RequestHistoryActivity.class, 10000);
        assertNotNull(mine);
        Object request = lastRequest();
        assertEquals("The study table's leg is broken.", Host.field(request, "description"));
        assertEquals("Krishna Hostel, B Block", Host.field(request, "building"));
        assertEquals("214", Host.field(request, "room"));
        assertEquals(31, Host.field(request, "issueId"));
        assertEquals(5001, Host.field(request, "requesterId"));
    }

    /** The newest request the stand-in holds (its store is the routes' own, read by name). */
    static Object lastRequest() {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.ServiceRequestRoutes$Store");
            java.util.List<?> requests = (java.util.List<?>) Host.field(Host.backend().getState().area(store, "serviceRequests"), "requests");
            return requests.get(requests.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The administrator assigns a pending request to a member of its department from the member dialog. */
    @Test
    public void adminAssignsMember() {
        RequestHistoryActivity history = adminHistory();
        android.view.View row = rowShowing(history, "The fan does not start.");
        Host.tap(row.findViewById(R.id.assignedToTextView));
        android.app.Dialog members = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(members != null && members.isShowing());
        android.widget.ListView names = members.findViewById(R.id.dialogListView);
        Host.waitFor(() -> com.privatra.collpoll.campushelpcenter.Steps.textOf(names).contains("Meera Iyer"), 5000);
        int at = -1;
        for (int i = 0; i < names.getChildCount(); i++) {
            if (com.privatra.collpoll.campushelpcenter.Steps.textOf(names.getChildAt(i)).contains("Meera Iyer")) {
                at = i;
            }
        }
        assertTrue(com.privatra.collpoll.campushelpcenter.Steps.textOf(names), at >= 0);
        Host.tapItem(names, names.getChildAt(at));
        Host.tap(members.findViewById(R.id.assignMemberTextView));
        assertTrue(Host.waitFor(() -> Integer.valueOf(6001).equals(Host.field(request(1001), "assignedTo")), 10000));
        assertTrue(Host.screenText(history), Host.waitFor(() -> com.privatra.collpoll.campushelpcenter.Steps.textOf(rowShowing(history, "The fan does not start.")).contains("Meera Iyer"), 10000));
    }

    /** The administrator marks a request in progress resolved from its tab. */
    @Test
    public void adminMarksResolved() {
        RequestHistoryActivity history = adminHistory();
        com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Host.settle(300);
        android.view.View row = rowShowing(history, "The tube light flickers.");
        Host.tap(row.findViewById(R.id.requestCancelTextView));
        com.privatra.collpoll.campushelpcenter.Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.waitFor(() -> "Resolved".equals(Host.field(request(1002), "statusName")), 10000));
    }

    /** The administrator opens a request in progress from its tab and sees whom it is assigned to. */
    @Test
    public void adminSeesAssigneeInDetails() {
        RequestHistoryActivity history = adminHistory();
        com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Host.settle(300);
        Host.tap(rowShowing(history, "The tube light flickers.").findViewById(R.id.pendingRequestsLinearLayout));
        RequestDetailsActivity details = Host.nextOf(RequestDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Meera Iyer"), 10000));
    }

    /** The student cancels their own pending request from the history's first tab. */
    @Test
    public void studentCancelsRequest() {
        RequestHistoryActivity history = studentHistory();
        android.view.View row = rowShowing(history, "The fan does not start.");
        Host.tap(row.findViewById(R.id.requestCancelTextView));
        com.privatra.collpoll.campushelpcenter.Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.waitFor(() -> "Cancel".equals(Host.field(request(1001), "statusName")), 10000));
    }

    /** The student cancels their only pending request; back on the first tab, it says there are none. */
    @Test
    public void studentCancelsLastPendingRequest() {
        RequestHistoryActivity history = studentHistory();
        android.view.View row = rowShowing(history, "The fan does not start.");
        Host.tap(row.findViewById(R.id.requestCancelTextView));
        com.privatra.collpoll.campushelpcenter.Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.waitFor(() -> "Cancel".equals(Host.field(request(1001), "statusName")), 10000));
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tabs)).getTabAt(0).select();
        android.view.View pending = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.privatra.collpoll.servicerequest.requesthistory.fragments.PendingResultsFragment)
                .findFirst().get().getView();
        assertTrue(Host.screenText(history), Host.waitFor(() -> pending.findViewById(R.id.noPostsTextView).isShown()
                && !pending.findViewById(R.id.serviceRequestListView).isShown(), 10000));
    }

    /** The student's history, reached as the program joins it: the request's push, then back. */
    static RequestHistoryActivity studentHistory() {
        RequestDetailsActivity details = openFromPush("asha.rao@riverside.example", "Asha@2024", 1001);
        Host.waitFor(() -> Host.screenText(details).contains("The fan does not start."), 10000);
        details.onBackPressed();
        RequestHistoryActivity history = Host.nextOf(RequestHistoryActivity.class, 5000);
        assertNotNull(history);
        return fetched(history);
    }

    /** The administrator's history, reached as the program joins it: the request's push, back, the admin mode. */
    static RequestHistoryActivity adminHistory() {
        RequestDetailsActivity details = openFromPush("admin@riverside.example", "Admin@2024", 1002);
        Host.waitFor(() -> Host.screenText(details).contains("The tube light flickers."), 10000);
        details.onBackPressed();
        ServiceRequestModeSelectionActivity mode = Host.nextOf(ServiceRequestModeSelectionActivity.class, 5000);
        assertNotNull(mode);
        com.privatra.collpoll.campushelpcenter.Steps.tapText(mode, "Manage service requests");
        RequestHistoryActivity history = Host.nextOf(RequestHistoryActivity.class, 5000);
        assertNotNull(history);
        return fetched(history);
    }

    /**
     * The history once it has fetched: until then its tabs show what the device kept, and their rows are drawn again
     * from the fetched requests (a user waits for its "Fetching requests…" message to go). The message that replaces
     * it is not awaited: Material holds a snackbar that waits behind another only weakly, so a garbage collection while
     * the first slides out drops it.
     */
    private static RequestHistoryActivity fetched(RequestHistoryActivity history) {
        String fetching = history.getString(R.string.service_request_fetching_requests);
        assertTrue(Host.screenText(history), Host.waitFor(() -> !holds(history.getWindow().getDecorView(), fetching), 10000));
        return history;
    }

    /** Whether a view of the tree holds the text, shown or not (a snackbar is added hidden, then slides in). */
    private static boolean holds(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The row of a shown list that holds the given text, once it is drawn. */
    static android.view.View rowShowing(Activity a, String text) {
        android.view.View[] found = new android.view.View[1];
        Host.waitFor(() -> (found[0] = rowIn(a.getWindow().getDecorView(), text)) != null, 10000);
        assertNotNull("no row shows \"" + text + "\" on\n" + Host.screenText(a), found[0]);
        return found[0];
    }

    private static android.view.View rowIn(android.view.View v, String text) {
        if (!v.isShown() || !(v instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View child = g.getChildAt(i);
            if (g instanceof android.widget.AdapterView && com.privatra.collpoll.campushelpcenter.Steps.textOf(child).contains(text)) {
                return child;
            }
            android.view.View found = rowIn(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A request the stand-in holds, by id. */
    static Object request(int id) {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.ServiceRequestRoutes$Store");
            for (Object request : (java.util.List<?>) Host.field(Host.backend().getState().area(store, "serviceRequests"), "requests")) {
                if (Integer.valueOf(id).equals(Host.field(request, "id"))) {
                    return request;
                }
            }
            throw new AssertionError("no request " + id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
