package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Other actions on a card (remind me, delete, add to Drive, leave and join a booth) and its image preview. */
@RunWith(RobolectricTestRunner.class)
public class CardActionsJobsTest {

    /** "remind me" on an event card marks the event a favourite of the reader. */
    @Test
    public void remindMeOfAnEvent() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "Git for beginners", 10000).findViewById(R.id.feedRemindMeTextView));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9005).get("favorited").getAsBoolean(), 10000));
    }

    /** The poster withdraws the event while the reader's feed still shows it: the refused "remind me" is undone on the card. */
    @Test
    public void remindMeOfAWithdrawnEvent() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "Git for beginners", 10000);
        Steps.call("DELETE", "/rest/service/posts/9005", Steps.signInElsewhere("meera.iyer@riverside.example", "Meera@2024", "91-9876500101"), null);
        Host.tap(card.findViewById(R.id.feedRemindMeTextView));
        assertTrue(Host.waitFor(() -> "Remind me".equals(Host.textOf(FeedSteps.scrollToCard(home, "Git for beginners", 1000)
                .findViewById(R.id.feedRemindMeTextView)).trim()), 10000));
    }

    /** The poster deletes the post while the reader's feed still shows it: the refused upvote is undone on the card. */
    @Test
    public void upvoteOfADeletedPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "balanced search trees", 10000);
        Steps.call("DELETE", "/rest/service/posts/9002", Steps.signInElsewhere("meera.iyer@riverside.example", "Meera@2024", "91-9876500101"), null);
        Host.tap(card.findViewById(R.id.feedUpvoteFooterToggleButton));
        assertTrue(Host.waitFor(() -> "1 Upvote".equals(Host.textOf(FeedSteps.scrollToCard(home, "balanced search trees", 1000)
                .findViewById(R.id.feedUpvoteCountTextView)).trim()), 10000));
    }

    /** The poster deletes their own post after confirming; it leaves the feed and the backend marks it deleted. */
    @Test
    public void deleteOwnPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        FeedSteps.cardOption(home, "coding club meets on Thursday", R.id.deletePostTextView);
        Host.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Host.waitFor(() -> "DELO".equals(FeedSteps.backendPost(9003).get("status").getAsString()), 10000));
        assertTrue(Host.waitFor(() -> !Host.screenText(home).contains("coding club meets on Thursday"), 10000));
    }

    /** The Drive button of a card's attachment puts the file in the reader's Drive. */
    @Test
    public void addAttachmentToDrive() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "visit to the robotics lab", 10000);
        Host.tap(card.findViewById(R.id.feedAttachmentSavePostImageView));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9008).getAsJsonArray("mediaList").get(0)
                .getAsJsonObject().get("drive").getAsBoolean(), 10000));
    }

    /** From a card's booth name to the booth's page, whose header leaves the booth, then joins it again. */
    @Test
    public void leaveAndJoinABooth() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        FiltersActivity booth = FeedSteps.openFromCard(home, "coding club meets on Thursday", R.id.feedBoothNameTextView, FiltersActivity.class);
        assertTrue(Host.waitFor(() -> booth.findViewById(R.id.userStatusSpinner) != null
                && booth.findViewById(R.id.userStatusSpinner).isShown(), 10000));
        Spinner status = booth.findViewById(R.id.userStatusSpinner);
        status.setSelection(1);
        assertTrue(Host.waitFor(() -> "non_member".equals(FeedSteps.backendRes("/rest/service/booths/303").get("status").getAsString()), 10000));
        assertTrue(Host.waitFor(() -> booth.findViewById(R.id.userStatusTextView).isShown(), 5000));
        Host.tap(booth, R.id.userStatusTextView);
        assertTrue(Host.waitFor(() -> "member".equals(FeedSteps.backendRes("/rest/service/booths/303").get("status").getAsString()), 10000));
        booth.onBackPressed();
        assertTrue(booth.isFinishing());
    }

    /** A card's photo opens full screen; its menu puts the photo in the reader's Drive. */
    @Test
    public void photoFullScreenToDrive() {
        FeedImagePreviewActivity preview = FeedSteps.robotsLabPhoto();
        Host.menu(preview, R.id.action_add_drive);
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9008).getAsJsonArray("mediaList").get(1)
                .getAsJsonObject().get("drive").getAsBoolean(), 10000));
        assertEquals(2, FeedSteps.backendPost(9008).getAsJsonArray("mediaList").size());
    }
}
