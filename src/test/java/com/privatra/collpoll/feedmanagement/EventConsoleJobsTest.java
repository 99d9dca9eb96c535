/*
 * Robolectric tests in which the organiser signs in, opens the management console from the "Git
 * for beginners" card's options, and reaches its Participants list. Each test repeats these steps
 * on its own: sign in, choose the card option, then wait for "Participants" to appear on the
 * console. Three checks follow: the participant is listed, the payment details arguments can be
 * parcelled, and the console can be left after a device turn.
 */
package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementActivity;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementConsoleOptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The organiser opens the event's console from its card and lists who registered. */
@RunWith(RobolectricTestRunner.class)
public class EventConsoleJobsTest {

    @Test
    public void organiserSeesParticipants() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        FeedSteps.cardOption(home, "Git for beginners", R.id.managePostLinearLayout);
        EventManagementActivity console = Host.nextOf(EventManagementActivity.class, 5000);
        // The screen text is the assertion message, so a timeout shows what the console displayed
        // instead.
        assertTrue(Host.screenText(console), Host.waitFor(() -> Host.screenText(console).contains("Participants"), 10000));
        FeedSteps.tapText(console.getWindow().getDecorView(), "Participants");
        EventManagementConsoleOptionsActivity participants = Host.nextOf(EventManagementConsoleOptionsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(participants).contains("Kiran Mehta"), 10000));
    }

    /** A participant's payment details page keeps its participant in a state Android can write when the user leaves the app. */
    @Test
    public void participantsPaymentDetailsCanBeKept() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        FeedSteps.cardOption(home, "Git for beginners", R.id.managePostLinearLayout);
        EventManagementActivity console = Host.nextOf(EventManagementActivity.class, 5000);
        assertTrue(Host.screenText(console), Host.waitFor(() -> Host.screenText(console).contains("Participants"), 10000));
        FeedSteps.tapText(console.getWindow().getDecorView(), "Participants");
        EventManagementConsoleOptionsActivity participants = Host.nextOf(EventManagementConsoleOptionsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(participants).contains("Kiran Mehta"), 10000));
        Host.tap(participants.findViewById(R.id.participantPaymentCardView));
        // The details fragment is added after the tap, so time passes before the fragment manager
        // is searched by tag.
        Host.settle(200);
        // If no fragment has this tag, details is null and the next call fails.
        androidx.fragment.app.Fragment details = participants.getSupportFragmentManager().findFragmentByTag("EventManagementPaymentD");
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            // Bundle.writeToParcel throws when an argument value cannot be marshalled, and that
            // throw is the failure this test catches.
            details.requireArguments().writeToParcel(parcel, 0);
        } finally {
            // The parcel is recycled in finally, so it is released even when the write throws.
            parcel.recycle();
        }
    }

    /** With the device turned: the console is shown once, so going back once leaves it. */
    @Test
    public void consoleLeftWithOneBackAfterTurning() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        FeedSteps.cardOption(home, "Git for beginners", R.id.managePostLinearLayout);
        // All later checks use the console that Host.turn returns.
        EventManagementActivity console = Host.turn(Host.nextOf(EventManagementActivity.class, 5000));
        assertTrue(Host.screenText(console), Host.waitFor(() -> Host.screenText(console).contains("Participants"), 10000));
        // A single Up tap must finish the console.
        Host.menu(console, android.R.id.home);
        assertTrue(console.isFinishing());
    }
}
