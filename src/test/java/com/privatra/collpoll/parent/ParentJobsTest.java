/*
 * Robolectric tests of the dialog in which a parent account picks which child the app shows. The
 * first test opens the home drawer, waits for the student card to show the current child, taps it,
 * finds the dialog fragment by its tag and taps another child's row. It then expects the dialog to
 * close and the home screen to show that child. The second test shows the dialog directly, with no
 * list passed in and a do-nothing callback, and expects it to load the children and stay open.
 */
package com.privatra.collpoll.parent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.parent.dialogFragment.StudentSelectionDialogFragment;
import com.privatra.collpoll.settings.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A parent chooses which child the app shows, from the student card in the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class ParentJobsTest {

    @Test
    public void parentSwitchesChild() {
        Activity home = Host.signIn("sunita.rao@home.example", "Sunita@2024");
        Steps.drawer(home);
        View card = home.findViewById(R.id.layout_student_card);
        // The card must be both shown and showing the current child before it is tapped.
        assertTrue(Host.waitFor(() -> card.isShown() && Host.screenText(home).contains("Asha Rao"), 10000));
        Host.tap(card);
        // The fragment is found by the companion's tag, polling until it has been added.
        StudentSelectionDialogFragment dialog = Steps.await(() -> (StudentSelectionDialogFragment)
                ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(StudentSelectionDialogFragment.Companion.getTAG()));
        assertNotNull(dialog);
        ViewGroup list = dialog.getView().findViewById(R.id.student_list_recycler_view);
        assertTrue(Steps.tapRow(list, "Kiran Mehta"));
        // Dismissal after the pick is what the test checks, followed by the home screen showing
        // the chosen child.
        assertTrue(Host.waitFor(() -> !dialog.isAdded(), 10000));
        assertTrue(Steps.shows(home, "Kiran Mehta"));
    }

    /** Opened without a list, the dialog fetches it and stays open until the parent picks. */
    @Test
    public void dialogThatFetchesTheListWaitsForAPick() {
        Activity home = Host.signIn("sunita.rao@home.example", "Sunita@2024");
        StudentSelectionDialogFragment dialog = new StudentSelectionDialogFragment();
        // The callback does nothing, so only the dialog's own fetch can fill its list.
        dialog.setSetUpdatedStudentList(students -> { });
        dialog.show(((FragmentActivity) home).getSupportFragmentManager(), StudentSelectionDialogFragment.Companion.getTAG());
        // The result is not asserted; this only waits until the dialog either closes or shows the
        // child.
        Host.waitFor(() -> !dialog.isAdded() || String.valueOf(Host.dialogText()).contains("Kiran Mehta"), 10000);
        // The extra settle gives the dialog time to close by itself before the asserts below check
        // that it is still open.
        Host.settle(500);
        assertTrue(dialog.isAdded());
        assertTrue(String.valueOf(Host.dialogText()).contains("Kiran Mehta"));
    }
}
