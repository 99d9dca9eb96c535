package com.privatra.collpoll.leaveconsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.Screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaveConsoleJobsTest {

    /**
     * L1: the leave console (no screen names it; Android starts it as a registered activity); an approver opens a
     * request, approves two of its dates and rejects the third with a reason; the dates then wait for the next
     * approver or stand rejected.
     */
    @Test
    public void approverApprovesAndRejectsLeaveDates() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        assertNotNull(home);
        LeaveConsoleActivity console = (LeaveConsoleActivity) Host.start(
                new Intent(RuntimeEnvironment.getApplication(), LeaveConsoleActivity.class));
        assertTrue(Host.waitFor(() -> Host.screenText(console).contains("Arjun Nair"), 10000));
        Screen.tap(console, "Arjun Nair");
        LeaveRequestDetailsActivity details = Host.nextOf(LeaveRequestDetailsActivity.class, 5000);
        assertNotNull(details);
        assertTrue(Host.waitFor(() -> Host.screenText(details).contains("Reason: Family function"), 10000));

        // The request, its "Pending" group, then the group's three dates.
        Host.tap(row(details, 2).findViewById(R.id.approveRadioButton));
        Host.tap(row(details, 3).findViewById(R.id.approveRadioButton));
        assertFalse(shadowOf(details).getOptionsMenu().findItem(R.id.action_submit).isVisible());
        Host.tap(row(details, 4).findViewById(R.id.rejectRadioButton));
        assertTrue(shadowOf(details).getOptionsMenu().findItem(R.id.action_submit).isVisible());
        shadowOf(details).clickMenuItem(R.id.action_submit);
        Host.settle(200);
        Fragment sheet = details.getSupportFragmentManager().findFragmentByTag("LeaveApprovalReasonBottomSheetFragment");
        assertNotNull(sheet);
        EditText reason = sheet.requireView().findViewById(R.id.reasonEditText);
        reason.requestFocus();
        reason.setText("Exams that week");
        Host.tap(sheet.requireView().findViewById(R.id.submitReasonButton));

        assertTrue(Host.screenText(details), Host.waitFor(() -> Host.screenText(details).contains("Request submitted successfully"), 10000));
        // Reloaded: two dates wait for the next approver, the third stands rejected; none is Meera's to decide.
        RecyclerView list = details.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 6, 10000));
        assertEquals(View.GONE, row(details, 2).findViewById(R.id.decisionRadioGroup).getVisibility());
        assertEquals("Rejected", ((TextView) row(details, 4).findViewById(R.id.statusHeaderTextView)).getText().toString());
        View rejected = row(details, 5);
        assertEquals(View.GONE, rejected.findViewById(R.id.decisionRadioGroup).getVisibility());
        assertEquals("Rejected", ((TextView) rejected.findViewById(R.id.dateStatusTextView)).getText().toString());
    }

    /** The row at a position of the request's list, scrolled to as a user scrolls. */
    private static View row(Activity details, int position) {
        RecyclerView list = details.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + "\n" + Host.screenText(details), holder);
        return holder.itemView;
    }
}
