package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.postmoderation.PostModerationActivity;
import com.privatra.collpoll.postmanagement.EditPostActivity;
import com.privatra.collpoll.postmanagement.share.notice.CreateNoticeActivity;
import com.privatra.collpoll.postmanagement.share.post.CreatePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs that write posts, from the home feed's button: a post, a question, a notice. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    /** Share a post in a booth; it comes back to the top of the feed, posted just now. */
    @Test
    public void createPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CreatePostActivity create = FeedSteps.compose(home, R.id.shareLinearLayout, CreatePostActivity.class);
        Host.tap(create, R.id.generalCategoryButton);
        Host.type(create, R.id.shareContentCollPollTypeFacedEditText, "Lost a blue water bottle in lab 2.");
        Host.menu(create, R.id.action_send);
        // No booth yet: the app asks for one and opens the booth list.
        Host.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        FeedSteps.chooseBooth(create, "Coding Club");
        FeedSteps.send(home, create);
        View card = FeedSteps.scrollToCard(home, "Lost a blue water bottle", 5000);
        assertNotNull(card);
        // The card tells its time from now: moments ago, not hours.
        assertTrue(FeedSteps.contains(card, "just now") || FeedSteps.contains(card, "second") || FeedSteps.contains(card, "a minute ago"));
    }

    /** The poster edits the text of their own post from its card; the card and the backend have the new text. */
    @Test
    public void editOwnPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        FeedSteps.cardOption(home, "coding club meets on Thursday", R.id.editPostTextView);
        EditPostActivity edit = FeedSteps.forResultOf(home, Host.nextOf(EditPostActivity.class, 5000));
        Host.type(edit, R.id.postContentEditText, "The coding club meets on Friday at 4 pm in lab 2.");
        Host.tap(edit, R.id.postSaveButton);
        assertTrue(Host.waitFor(edit::isFinishing, 10000));
        FeedSteps.returnResult(home, edit);
        assertNotNull(FeedSteps.scrollToCard(home, "meets on Friday at 4 pm", 5000));
        assertTrue(FeedSteps.backendPost(9003).get("text").getAsString().contains("Friday"));
    }

    /** A reader reports a post with a reason and a message. */
    @Test
    public void reportAPost() {
        moderate(Host.signIn("asha.rao@riverside.example", "Asha@2024"), "Which slot suits you best",
                R.id.reportPostTextView, "It is spam", "Posted three times today.");
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("The post has been reported."), 10000));
    }

    /** A moderator takes a post down with a reason from its card; the backend holds it taken down. */
    @Test
    public void takeDownAPost() {
        moderate(Host.signIn("admin@riverside.example", "Admin@2024"), "coding club meets on Thursday",
                R.id.takeDownPostTextView, "Duplicate of another post", "Posted twice this week.");
        assertTrue(Host.waitFor(() -> "DELM".equals(FeedSteps.backendPost(9003).get("status").getAsString()), 10000));
    }

    /** A faculty member with the notice role posts a notice in a booth; it comes back to the top of the feed. */
    @Test
    public void postANotice() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        CreateNoticeActivity notice = FeedSteps.compose(home, R.id.postNoticeLinearLayout, CreateNoticeActivity.class);
        FeedSteps.pickBooth(notice, "Photography Club");
        Host.type(notice, R.id.noticeTitleTextView, "Photo walk postponed");
        Host.type(notice, R.id.shareContentCollPollTypeFacedEditText, "The photo walk moves to next Saturday because of rain.");
        FeedSteps.send(home, notice);
        assertNotNull(FeedSteps.scrollToCard(home, "Photo walk postponed", 5000));
    }

    /** From a card's options (report or take down): picks the reason, writes the message and sends it. */
    private static void moderate(Activity home, String card, int optionId, String reason, String message) {
        FeedSteps.cardOption(home, card, optionId);
        PostModerationActivity moderation = Host.nextOf(PostModerationActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(moderation).contains(reason), 10000));
        FeedSteps.tapText(moderation.getWindow().getDecorView(), reason);
        ((EditText) moderation.findViewById(R.id.messageEditText)).setText(message);
        Host.menu(moderation, R.id.action_report);
    }
}
