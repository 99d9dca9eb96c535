package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.CommentsActivity;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;

import com.privatra.collpoll.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the home feed, from sign-in: read the feed, act on a card, open a post and its comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** J1: the feed tab shows the posts of the reader's booths, newest first; at the end there are no more. */
    @Test
    public void homeFeedShowsSeededPosts() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        assertNotNull(FeedSteps.scrollToCard(home, "Course feedback: Data Structures", 10000));
        assertNotNull(FeedSteps.scrollToCard(home, "Which slot suits you best", 5000));
        assertNotNull(FeedSteps.scrollToCard(home, "central library stays open", 5000));
        assertTrue(Host.waitFor(() -> Host.screenText(home).contains("No more posts."), 10000));
    }

    /** J2: upvoting a post from its card; the card counts the upvote and the backend holds it. */
    @Test
    public void upvoteFromCard() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "balanced search trees", 10000);
        Host.tap(card.findViewById(R.id.feedUpvoteFooterToggleButton));
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9002).get("pushed").getAsBoolean(), 10000));
        assertNotNull(FeedSteps.scrollToCard(home, "2 Upvotes", 5000));
    }

    /** J3: tapping a card opens the post with its comments. */
    @Test
    public void openPostWithComments() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "central library stays open", 10000);
        Host.tap(card);
        ExpandedDetailsActivity detail = Host.nextOf(ExpandedDetailsActivity.class, 5000);
        assertNotNull(FeedSteps.scrollTo(detail, R.id.expandedFeedRecyclerView, "Will the reading room", 10000));
    }

    /** J4: the comment footer opens the post's comments; a new comment is shown and kept. */
    @Test
    public void writeComment() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "coding club meets on Thursday at 4 pm", 10000);
        Host.tap(card.findViewById(R.id.feedCommentFooterButton));
        CommentsActivity comments = Host.nextOf(CommentsActivity.class, 5000);
        Host.settle(1000);
        Host.type(comments, R.id.commentsMentionsEditText, "I will bring my laptop.");
        Host.tap(comments, R.id.sendImageButton);
        assertTrue(Host.waitFor(() -> Host.screenText(comments).contains("I will bring my laptop."), 10000));
        assertTrue(FeedSteps.backendPost(9003).get("comments").getAsInt() >= 1);
    }
}
