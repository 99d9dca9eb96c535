package com.privatra.collpoll.campushelpcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre's resolver side, from the drawer's service administration item. */
@RunWith(RobolectricTestRunner.class)
public class ResolverJobsTest {

    static CHCResolverHistoryActivity queue(String loginId, String password) {
        Activity home = Host.signIn(loginId, password);
        Host.tap(home, R.id.serviceAdministrationLinearLayout);
        CHCResolverHistoryActivity queue = Host.nextOf(CHCResolverHistoryActivity.class, 5000);
        assertNotNull(queue);
        return queue;
    }

    /** R1: the administrator's pending queue; approving a room repair passes it on to the maintenance team. */
    @Test
    public void resolverApprovesPendingRequest() {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Host.screenText(queue).contains("Wi-Fi access"), 10000));
        Steps.tapText(queue, "Approve");
        Steps.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.screenText(queue), Host.waitFor(() -> !Host.screenText(queue).contains("Approve"), 10000));
    }

    /** R4: the resolver opens a request from the queue and hands it to another resolver of its work centre. */
    @Test
    public void resolverReassignsRequest() {
        CHCResolverHistoryActivity queue = queue("admin@riverside.example", "Admin@2024");
        assertTrue(Host.screenText(queue), Host.waitFor(() -> Host.screenText(queue).contains("Wi-Fi access"), 10000));
        Steps.tapText(queue, "Wi-Fi access");
        CHCRequestDetailsActivity details = Host.nextOf(CHCRequestDetailsActivity.class, 5000);
        assertNotNull(details);
        android.widget.TextView[] assignee = new android.widget.TextView[1];
        assertTrue(Host.screenText(details), Host.waitFor(() -> (assignee[0] = details.findViewById(R.id.assignedToTextView)) != null
                && assignee[0].isShown() && assignee[0].getCompoundDrawables()[2] != null, 10000));
        // The user touches the edit icon at the name's end.
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN,
                assignee[0].getRight() - 2, assignee[0].getHeight() / 2f, 0);
        assignee[0].dispatchTouchEvent(touch);
        touch.recycle();
        CHCAssigneeListActivity resolvers = Host.nextOf(CHCAssigneeListActivity.class, 5000);
        assertNotNull(resolvers);
        Steps.tapText(resolvers, "Meera Iyer");
        Host.tap(resolvers, R.id.assignButton);
        assertTrue(Host.waitFor(resolvers::isFinishing, 10000));
        assertTrue(Host.waitFor(() -> Integer.valueOf(6001).equals(Host.field(request(3005), "assignedTo")), 5000));
    }

    /** A help-centre request the stand-in holds, by id. */
    static Object request(int id) {
        try {
            Class<?> store = Class.forName("com.privatra.collpoll.stub.backend.HelpCentreRoutes$Store");
            for (Object request : (java.util.List<?>) Host.field(Host.backend().getState().area(store, "helpCentre"), "requests")) {
                if (Integer.valueOf(id).equals(Host.field(request, "requestId"))) {
                    return request;
                }
            }
            throw new AssertionError("no request " + id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
