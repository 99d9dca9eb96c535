package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;
import com.privatra.collpoll.postmanagement.share.post.CreatePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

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
}
