/*
 * Edits the signed-in student's own comment and checks the new text on screen and on the backend.
 * The comment list is opened from a feed card. The comment's options popup is picked through
 * chooseFromPopup, and the edit screen is started for a result. Its outcome is handed back to the
 * list before the checks.
 */
package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.CommentsActivity;
import com.privatra.collpoll.postmanagement.EditCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reader edits their own comment from the post's comment list. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Test
    public void editOwnComment() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "central library stays open", 10000).findViewById(R.id.feedCommentFooterButton));
        CommentsActivity comments = Host.nextOf(CommentsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(comments).contains("this helps a lot"), 10000));
        // Climbs from the matching text view to the first ancestor that holds an options button,
        // which is the row of that comment.
        View comment = FeedSteps.findText(comments.getWindow().getDecorView(), "this helps a lot");
        while (comment.findViewById(R.id.commentOptionsTextView) == null) {
            comment = (View) comment.getParent();
        }
        Host.tap(comment.findViewById(R.id.commentOptionsTextView));
        chooseFromPopup("Edit");
        // The edit screen is marked as started for a result by the comment list, so that
        // returnResult can later hand its outcome back.
        EditCommentActivity edit = FeedSteps.forResultOf(comments, Host.nextOf(EditCommentActivity.class, 5000));
        Host.type(edit, R.id.commentContentEditText, "Thank you, the late hours help a lot.");
        Host.tap(edit, R.id.commentSaveButton);
        assertTrue(Host.waitFor(edit::isFinishing, 10000));
        FeedSteps.returnResult(comments, edit);
        assertTrue(Host.waitFor(() -> Host.screenText(comments).contains("the late hours help"), 10000));
        // The backend's comment list for post 9001 must hold the new text too, not just the
        // screen.
        assertTrue(FeedSteps.backendBody("/rest/service/feed/9001/comments?start=0&number=99").contains("the late hours help"));
    }

    /** Picks the row with this text in the list of the popup now showing, as a tap on it does. */
    static void chooseFromPopup(String text) {
        // The popup just opened by the options tap is the latest popup window the application
        // shadow recorded.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = FeedSteps.findList(popup.getContentView());
        ListAdapter adapter = list.getAdapter();
        // Only rows laid out in the popup are searched, so a row outside its visible list is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (FeedSteps.contains(row, text)) {
                Host.tapItem(list, row);
                return;
            }
        }
        // Reaching here means no laid-out row held the text, and the failure names the missing
        // text.
        throw new AssertionError("no " + text + " in the popup");
    }
}
