package com.privatra.collpoll.campushelpcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The campus help centre, from home's help-centre tab, its FAB and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreJobsTest {

    /** The student's own requests on the tab; one opens with its details and work flow. */
    @Test
    public void studentSeesOwnRequestsAndOpensOne() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Steps.tapText(home, "Room repair");
        Activity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("Hostel office"), 10000));
    }

    /** The tab's filter icon opens the status sheet; Closed lists the closed request in place of the ongoing one. */
    @Test
    public void studentFiltersOwnRequestsByStatus() {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("Room repair"), 10000));
        Host.tap(home, R.id.filterIconContainer);
        Steps.tapText(home, "Closed");
        assertTrue(Host.screenText(home), Host.waitFor(() -> Host.screenText(home).contains("Wi-Fi access")
                && !Host.screenText(home).contains("Room repair"), 10000));
    }

    /** The request a row of the tab shows, opened. */
    static CHCRequestDetailsActivity openRequest(String title) {
        Activity home = Steps.helpCentreTab("asha.rao@riverside.example", "Asha@2024");
        Steps.tapText(home, title);
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("Hostel office") || Host.screenText(details).contains("IT helpdesk"), 10000));
        return details;
    }

    /** The student comments on a pending request, then cancels it with a reason; its header reads Cancelled. */
    @Test
    public void studentCommentsOnRequestAndCancelsIt() {
        CHCRequestDetailsActivity details = openRequest("Room repair");
        Host.type(details, R.id.requestDetailsCommentEditText, "The fan works again after a reset.");
        Host.tap(details, R.id.postCommentImageButton);
        // The comments sit below the request's card: the student scrolls down to them.
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("The fan works again after a reset.")
                || (Steps.scrollLists(details.getWindow().getDecorView()) && false), 10000));
        Host.menu(details, R.id.cancelMenuButton);
        Steps.pass(300);
        Steps.typeUnder(details, "Reason for Cancellation", "Fixed by itself.");
        Steps.tapText(details, "Cancel Request");
        Steps.pass(300);
        androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.requestDetailsRecyclerView);
        list.scrollToPosition(0);
        assertTrue(Host.screenText(details), Host.waitFor(() -> status(details).equals("Cancelled"), 10000));
    }

    /** On a phone that takes the network's time, the request's QR code from its details. */
    @Test
    public void studentShowsRequestQrCode() {
        android.content.ContentResolver settings = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        android.provider.Settings.Global.putInt(settings, android.provider.Settings.Global.AUTO_TIME, 1);
        android.provider.Settings.Global.putInt(settings, android.provider.Settings.Global.AUTO_TIME_ZONE, 1);
        CHCRequestDetailsActivity details = openRequest("Room repair");
        assertTrue(Host.waitFor(() -> { View qr = details.findViewById(R.id.qrCodeConstraintLayout); return qr != null && qr.isShown(); }, 10000));
        Host.tap(details.findViewById(R.id.qrCodeConstraintLayout));
        CHCQRCodeActivity qr = Host.nextOf(CHCQRCodeActivity.class, 5000);
        assertNotNull(qr);
        android.widget.ImageView code = qr.findViewById(R.id.qr_code_image_view);
        assertTrue(Host.screenText(qr), code.isShown() && code.getDrawable() != null);
    }

    /** From its push, the student reopens a closed request with a reason and a message; it is pending again, as its header reads. */
    @Test
    public void studentReopensClosedRequest() {
        Host.signIn("asha.rao@riverside.example", "Asha@2024");
        android.content.Intent push = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.privatra.collpoll.auth.onboarding.OnBoardingActivity.class)
                .putExtra("type", "CAMPUS_HELP_CENTRE")
                .putExtra("id", "3002");
        Host.start(push);
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 10000);
        assertNotNull(details);
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Access granted"), 10000));
        Host.menu(details, R.id.reopenMenuButton);
        Steps.pass(300);
        Host.tap(Steps.window(details).findViewById(R.id.reopenReasonTextView));
        Steps.tapExactly(details, "The device still cannot connect");
        Host.tap(Steps.window(details).findViewById(R.id.back_button_image_view));
        Steps.typeUnder(details, "Select a reason", "It drops every few minutes.");
        Steps.tapText(details, "reopen request");
        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Pending with Ravi Shankar"), 10000));
        assertTrue(Host.screenText(details), Host.waitFor(() -> status(details).equals("Pending"), 10000));
    }

    /** On a request's resolvers, the administrator pulls the list down to refresh it; the list reloads with the assignee still chosen. */
    @Test
    public void resolverRefreshesAssigneeList() {
        CHCResolverHistoryActivity queue = ResolverJobsTest.queue("admin@riverside.example", "Admin@2024");
        Steps.tapText(queue, "Wi-Fi access");
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        android.widget.TextView[] assignee = new android.widget.TextView[1];
        assertTrue(Host.screenText(details), Host.waitFor(() -> (assignee[0] = details.findViewById(R.id.assignedToTextView)) != null
                && assignee[0].isShown() && assignee[0].getCompoundDrawables()[2] != null, 10000));
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                assignee[0].getRight() - 2, assignee[0].getHeight() / 2f, 0);
        Host.tappable(assignee[0]).dispatchTouchEvent(touch);
        CHCAssigneeListActivity resolvers = Host.nextOf(CHCAssigneeListActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(resolvers).contains("Meera Iyer"), 10000));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout list = resolvers.findViewById(R.id.assigneeListSwipeRefreshLayout);
        list.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(list, "mListener")).onRefresh();
        assertTrue(Host.screenText(resolvers), Host.waitFor(() -> !list.isRefreshing() && Host.screenText(resolvers).contains("Meera Iyer"), 10000));
    }

    /** The status the request's header reads. */
    private static String status(Activity details) {
        android.widget.TextView status = details.findViewById(R.id.statusTextView);
        return status == null ? "" : String.valueOf(status.getText());
    }
}
