package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
}
