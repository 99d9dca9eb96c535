package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;

import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.MultipleQuestionsReportActivity;
import com.privatra.collpoll.postmanagement.CommentReplyActivity;
import com.privatra.collpoll.postmanagement.CommentsActivity;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;

import com.privatra.collpoll.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of the home feed, from sign-in: read the feed, act on a card, open a post and its comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** The feed tab shows the posts of the reader's booths, newest first; at the end there are no more. */
    @Test
    public void homeFeedShowsSeededPosts() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        assertNotNull(FeedSteps.scrollToCard(home, "Course feedback: Data Structures", 10000));
        assertNotNull(FeedSteps.scrollToCard(home, "Which slot suits you best", 5000));
        assertNotNull(FeedSteps.scrollToCard(home, "central library stays open", 5000));
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("No more posts."), 10000));
    }

    /** Upvoting a post from its card; the card counts the upvote and the backend holds it. */
    @Test
    public void upvoteFromCard() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "balanced search trees", 10000);
        Host.tap(card.findViewById(R.id.feedUpvoteFooterToggleButton));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9002).get("pushed").getAsBoolean(), 10000));
        assertNotNull(FeedSteps.scrollToCard(home, "2 Upvotes", 5000));
    }

    /** Tapping a card opens the post with its comments; its video shows its still and plays where it is tapped. */
    @Test
    public void openPostWithComments() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "central library stays open", 10000);
        Host.tap(card);
        ExpandedDetailsActivity detail = Host.nextOf(ExpandedDetailsActivity.class, 5000);
        assertTrue(Host.waitFor(() -> detail.findViewById(R.id.playerView) != null, 10000));
        PlayerView player = detail.findViewById(R.id.playerView);
        ViewGroup video = (ViewGroup) player.getParent();
        assertNotNull(((ImageView) video.findViewById(R.id.previewImageView)).getDrawable());
        Host.tap(video.getChildAt(2));
        // The player is handed the seeded stream (before the seed gave it, the preview stayed a black box).
        assertTrue(Host.waitFor(() -> player.getPlayer() != null && player.getPlayer().getCurrentMediaItem() != null
                && (Host.baseUrl() + "/media/95003").equals(String.valueOf(player.getPlayer().getCurrentMediaItem()
                .playbackProperties.uri)), 10000));
        assertNotNull(FeedSteps.scrollTo(detail, R.id.expandedFeedRecyclerView, "Will the reading room", 10000));
    }

    /** The comment footer opens the post's comments; a new comment is shown and kept. */
    @Test
    public void writeComment() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CommentsActivity comments = FeedSteps.openFromCard(home, "coding club meets on Thursday at 4 pm", R.id.feedCommentFooterButton,
                CommentsActivity.class);
        Host.settle(1000);
        Host.type(comments, R.id.commentsMentionsEditText, "I will bring my laptop.");
        Host.tap(comments, R.id.sendImageButton);
        assertTrue(Host.waitFor(() -> Host.screenText(comments).contains("I will bring my laptop."), 10000));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9003).get("comments").getAsInt() >= 1, 10000));
    }

    /** Tapping a post's upvote count lists who upvoted it. */
    @Test
    public void seeWhoUpvoted() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        PostActionsActivity upvoters = FeedSteps.openFromCard(home, "central library stays open", R.id.feedUpvoteCountTextView,
                PostActionsActivity.class);
        assertTrue(Host.waitFor(() -> Host.screenText(upvoters).contains("2 Upvoted\nAsha Rao"), 10000));
    }

    /** A multi-question post's card opens its answer report with the questions. */
    @Test
    public void multiQuestionReport() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        MultipleQuestionsReportActivity report = FeedSteps.openFromCard(home, "Course feedback: Data Structures",
                R.id.feedViewResultTextView, MultipleQuestionsReportActivity.class);
        assertTrue(Host.waitFor(() -> Host.screenText(report).contains("How is the pace of the lectures?"), 10000));
    }

    /** Voting in a poll from its card; once the undo offer has passed, the backend counts the vote. */
    @Test
    public void voteInAPoll() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "Which slot suits you best", 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FeedSteps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wednesday 4 pm");
        // The choice is taken after a moment, then the vote goes out once its undo offer times out.
        assertTrue(Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return FeedSteps.backendPost(9006).get("responses").getAsInt() == 2;
        }, 10000));
    }

    /** Replying to a comment from the post's comment list; the reply is listed under the comment. */
    @Test
    public void replyToAComment() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CommentsActivity comments = FeedSteps.openFromCard(home, "central library stays open", R.id.feedCommentFooterButton,
                CommentsActivity.class);
        assertTrue(Host.waitFor(() -> Host.screenText(comments).contains("Will the reading room"), 10000));
        View comment = FeedSteps.findText(comments.getWindow().getDecorView(), "Will the reading room");
        while (comment.findViewById(R.id.replyButtonTextView) == null) {
            comment = (View) comment.getParent();
        }
        Host.tap(comment.findViewById(R.id.replyButtonTextView));
        CommentReplyActivity replies = Host.nextOf(CommentReplyActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(replies).contains("both floors keep the extended hours"), 10000));
        Host.type(replies, R.id.replyAutoCompleteTextView, "Great, thanks!");
        Host.tap(replies, R.id.sendImageButton);
        assertTrue(Host.waitFor(() -> Host.screenText(replies).contains("Great, thanks!"), 10000));
    }

    /** A reply that mentions a user is posted with the mention linked (the tagged user once went as null). */
    @Test
    public void replyMentioningAUser() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        CommentsActivity comments = FeedSteps.openFromCard(home, "central library stays open", R.id.feedCommentFooterButton,
                CommentsActivity.class);
        assertTrue(Host.waitFor(() -> Host.screenText(comments).contains("Will the reading room"), 10000));
        View comment = FeedSteps.findText(comments.getWindow().getDecorView(), "Will the reading room");
        while (comment.findViewById(R.id.replyButtonTextView) == null) {
            comment = (View) comment.getParent();
        }
        Host.tap(comment.findViewById(R.id.replyButtonTextView));
        CommentReplyActivity replies = Host.nextOf(CommentReplyActivity.class, 5000);
        UserTag meera = new UserTag();
        meera.setUkid(6001);
        meera.setName("Meera Iyer");
        replies.onTagClicked(meera);
        Host.type(replies, R.id.replyAutoCompleteTextView, "Thanks Meera Iyer!");
        Host.tap(replies, R.id.sendImageButton);
        assertTrue(Host.waitFor(() -> FeedSteps.backendBody("/rest/service/comments/20001/replies").contains("profile/6001/overview"), 10000));
    }

    /** A reader acknowledges a notice from its card; the backend holds it. */
    @Test
    public void acknowledgeANotice() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "RIT/ACC/2024/118", 10000).findViewById(R.id.feedAcknowledgmentTextView));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9004).get("acknowledged").getAsBoolean(), 10000));
    }

    /** The notice's poster (the only one shown the count) opens those who acknowledged it from its card. */
    @Test
    public void posterSeesWhoAcknowledged() {
        Activity home = Host.signIn("admin@riverside.example", "Admin@2024");
        ActedUsersListActivity acknowledged = FeedSteps.openFromCard(home, "RIT/ACC/2024/118", R.id.feedAcknowledgedCountTextView,
                ActedUsersListActivity.class);
        assertTrue(Host.waitFor(() -> Host.screenText(acknowledged).contains("Meera Iyer"), 10000));
    }

    /** A card's share opens the share sheet; its "Share in a booth" opens the share screen with the post. */
    @Test
    public void shareSheetSharesInABooth() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tap(FeedSteps.scrollToCard(home, "central library stays open", 10000).findViewById(R.id.feedShareLinearLayout));
        assertTrue(Host.waitFor(() -> String.valueOf(Host.dialogText()).contains("Share in a booth"), 5000));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_in_booth_linear_layout));
        com.privatra.collpoll.feedmanagement.share.SharePostActivity share =
                Host.nextOf(com.privatra.collpoll.feedmanagement.share.SharePostActivity.class, 5000);
        assertNotNull(share);
    }
}
