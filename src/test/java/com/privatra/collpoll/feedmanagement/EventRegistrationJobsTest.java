package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registering for an event and cancelling. The app's part of registering ends where it opens the
 * college's registration web page for the event with the user's token; the form and any payment are
 * that page's. Cancelling is the app's own request.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRegistrationJobsTest {

    /** A free event's card offers Register; tapping it opens the event's registration page signed in as the user. */
    @Test
    public void registerFromFreeEventCard() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        TextView register = FeedSteps.scrollToCard(home, "Git for beginners", 10000).findViewById(R.id.feedBuyTicketTextView);
        assertEquals("Register", register.getText().toString());
        Host.tap(register);
        EventRegistrationActivity page = Host.nextOf(EventRegistrationActivity.class, 5000);
        String url = CollPollApplication.getInstance().getRootUrl() + "/#/event/register/40001";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.eventRegistrationWebView)).getLastLoadedUrl());
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(url)).contains(Utils.getToken(page)));
    }

    /**
     * A ticketed event opened from its card: Register first tells the cost, to be paid to the organiser
     * offline, then opens the registration page; nothing is booked or paid by the app itself.
     */
    @Test
    public void ticketedEventTellsCostBeforeRegistrationPage() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        ExpandedDetailsActivity detail = FeedSteps.openFromCard(home, "Robotics expo", R.id.feedContentTextView, ExpandedDetailsActivity.class);
        Host.tap(FeedSteps.scrollTo(detail, R.id.expandedFeedRecyclerView, "Register", 10000).findViewById(R.id.feedBuyTicketTextView));
        assertTrue(String.valueOf(Host.dialogText()),
                String.valueOf(Host.dialogText()).contains("Registration cost is INR 500. Please pay the amount to the event organizer offline."));
        Host.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EventRegistrationActivity page = Host.nextOf(EventRegistrationActivity.class, 5000);
        assertEquals(CollPollApplication.getInstance().getRootUrl() + "/#/event/register/40002",
                shadowOf((WebView) page.findViewById(R.id.eventRegistrationWebView)).getLastLoadedUrl());
        assertEquals(0, FeedSteps.backendPost(9200).getAsJsonObject("event").get("booked").getAsInt());
    }
    /** A registered user cancels from the post: the backend holds the cancellation and the post refuses a new registration. */
    @Test
    public void cancelRegistrationFromPost() {
        Activity home = Host.signIn("rohan.verma@riverside.example", "Rohan@2024");
        ExpandedDetailsActivity detail = FeedSteps.openFromCard(home, "Robotics expo", R.id.feedContentTextView, ExpandedDetailsActivity.class);
        Host.tap(FeedSteps.scrollTo(detail, R.id.expandedFeedRecyclerView, "Registered", 10000).findViewById(R.id.feedBuyTicketTextView));
        Host.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9200).getAsJsonObject("event").get("booked").getAsInt() == -1, 10000));
        Host.tap(FeedSteps.scrollTo(detail, R.id.expandedFeedRecyclerView, "Not going", 10000).findViewById(R.id.feedBuyTicketTextView));
        assertTrue(String.valueOf(Host.dialogText()), String.valueOf(Host.dialogText()).contains("You cannot register again."));
    }
}
