package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.postmoderation.PostModerationActivity;
import com.privatra.collpoll.postmanagement.EditPostActivity;
import com.privatra.collpoll.postmanagement.share.notice.CreateNoticeActivity;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;
import com.privatra.collpoll.postmanagement.share.post.CreatePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The jobs that write posts, from the home feed's button: a post, a question, a notice. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    /** J8: share a post in a booth; it comes back to the top of the feed. */
    @Test
    public void createPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(home, R.id.floatingActionButton);
        Host.tap(home, R.id.shareLinearLayout);
        CreatePostActivity create = FeedSteps.forResultOf(home, Host.nextOf(CreatePostActivity.class, 5000));
        Host.settle(500);
        Host.tap(create, R.id.generalCategoryButton);
        Host.type(create, R.id.shareContentCollPollTypeFacedEditText, "Lost a blue water bottle in lab 2.");
        shadowOf(create).clickMenuItem(R.id.action_send);
        // No booth yet: the app asks for one and opens the booth list.
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BoothSelectionActivity booths = FeedSteps.forResultOf(create, Host.nextOf(BoothSelectionActivity.class, 5000));
        FeedSteps.tapText(FeedSteps.scrollTo(booths, R.id.boothListRecyclerView, "Coding Club", 10000), "Coding Club");
        assertTrue(Host.waitFor(booths::isFinishing, 5000));
        FeedSteps.returnResult(create, booths);
        shadowOf(create).clickMenuItem(R.id.action_send);
        assertTrue(Host.waitFor(create::isFinishing, 10000));
        FeedSteps.returnResult(home, create);
        assertNotNull(FeedSteps.scrollToCard(home, "Lost a blue water bottle", 5000));
    }

    /** J7: the poster edits the text of their own post from its card; the card and the backend have the new text. */
    @Test
    public void editOwnPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "coding club meets on Thursday", 10000).findViewById(R.id.feedDropdownImageView));
        Dialog options = ShadowDialog.getLatestDialog();
        Host.tap(options.findViewById(R.id.editPostTextView));
        EditPostActivity edit = FeedSteps.forResultOf(home, Host.nextOf(EditPostActivity.class, 5000));
        Host.type(edit, R.id.postContentEditText, "The coding club meets on Friday at 4 pm in lab 2.");
        Host.tap(edit, R.id.postSaveButton);
        assertTrue(Host.waitFor(edit::isFinishing, 10000));
        FeedSteps.returnResult(home, edit);
        assertNotNull(FeedSteps.scrollToCard(home, "meets on Friday at 4 pm", 5000));
        assertTrue(FeedSteps.backendPost(9003).get("text").getAsString().contains("Friday"));
    }

    /** J21: a reader reports a post with a reason and a message. */
    @Test
    public void reportAPost() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "Which slot suits you best", 10000).findViewById(R.id.feedDropdownImageView));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.reportPostTextView));
        PostModerationActivity report = Host.nextOf(PostModerationActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(report).contains("It is spam"), 10000));
        FeedSteps.tapText(report.getWindow().getDecorView(), "It is spam");
        EditText message = report.findViewById(R.id.messageEditText);
        message.setText("Posted three times today.");
        shadowOf(report).clickMenuItem(R.id.action_report);
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("The post has been reported."), 10000));
    }

    /** J12: a faculty member with the notice role posts a notice in a booth; it comes back to the top of the feed. */
    @Test
    public void postANotice() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Host.tap(home, R.id.floatingActionButton);
        Host.tap(home, R.id.postNoticeLinearLayout);
        CreateNoticeActivity notice = FeedSteps.forResultOf(home, Host.nextOf(CreateNoticeActivity.class, 5000));
        Host.settle(500);
        Host.tap(notice, R.id.boothListTextView);
        BoothSelectionActivity booths = FeedSteps.forResultOf(notice, Host.nextOf(BoothSelectionActivity.class, 5000));
        FeedSteps.tapText(FeedSteps.scrollTo(booths, R.id.boothListRecyclerView, "Photography Club", 10000), "Photography Club");
        assertTrue(Host.waitFor(booths::isFinishing, 5000));
        FeedSteps.returnResult(notice, booths);
        Host.type(notice, R.id.noticeTitleTextView, "Photo walk postponed");
        Host.type(notice, R.id.shareContentCollPollTypeFacedEditText, "The photo walk moves to next Saturday because of rain.");
        shadowOf(notice).clickMenuItem(R.id.action_send);
        assertTrue(Host.waitFor(notice::isFinishing, 10000));
        FeedSteps.returnResult(home, notice);
        assertNotNull(FeedSteps.scrollToCard(home, "Photo walk postponed", 5000));
    }
}
