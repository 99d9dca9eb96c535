package com.privatra.collpoll.servicerequest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.onboarding.OnBoardingActivity;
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

    /** S4: the request the push names opens with its text; the student comments, and the thread reloads and scrolls to it. */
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

    /** S1 and S2: back from the request, the administrator picks the admin mode and sees the requests in tabs. */
    @Test
    public void adminChoosesModeAndSeesHistory() {
        RequestDetailsActivity details = openFromPush("admin@riverside.example", "Admin@2024", 1002);
        Host.waitFor(() -> Host.screenText(details).contains("The tube light flickers."), 10000);
        details.onBackPressed();
        ServiceRequestModeSelectionActivity mode = Host.nextOf(ServiceRequestModeSelectionActivity.class, 5000);
        assertNotNull(mode);
        com.privatra.collpoll.campushelpcenter.Steps.tapText(mode, "Manage service requests");
        RequestHistoryActivity history = Host.nextOf(RequestHistoryActivity.class, 5000);
        assertNotNull(history);
        assertTrue(Host.screenText(history), Host.waitFor(() -> Host.screenText(history).contains("Fan not working"), 10000));
        System.out.println("HISTORY SCREEN\n" + Host.screenText(history));
    }
}
