package com.privatra.collpoll.offlinemode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.FeedSteps;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Offline mode: feed actions taken without a connection reach the server when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    /** An upvote given offline is kept on the phone and sent once the connection returns; then the queue is empty. */
    @Test
    public void offlineUpvoteIsReplayed() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = FeedSteps.scrollToCard(home, "coding club meets on Thursday at 4 pm", 10000);
        assertNotNull(card);
        connection(false);
        Host.tap(card.findViewById(R.id.feedUpvoteFooterToggleButton));
        Host.settle(300);
        assertFalse(pushed(9003));
        connection(true);
        assertTrue(Host.waitFor(() -> pushed(9003) && queued() == 0, 15000));
    }

    /** The connection goes while the Today tab shows; back on the feed, the posting button says posting is offline. */
    @Test
    public void postingStaysOffAfterATabChangeOffline() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        tab(home, home.getString(R.string.home_tab_title_cards));
        connection(false);
        tab(home, home.getString(R.string.home_tab_title_feed));
        Host.tap(home, R.id.floatingActionButton);
        Host.settle(300);
        assertTrue(Host.screenText(home), Host.screenText(home).contains(home.getString(R.string.offline_mode_post_disabled)));
    }

    /** Taps the home screen's tab with this title. */
    static void tab(Activity home, String title) {
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                Host.tap(tabs.getTabAt(i).view);
                Host.settle(300);
            }
        }
    }

    /** The device's connection goes away or comes back, and the system says so. */
    public static void connection(boolean on) {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Feed actions the phone still keeps to send. */
    static int queued() {
        FeedActionsDbHandler db = new FeedActionsDbHandler(RuntimeEnvironment.getApplication());
        try {
            return db.getAllActionRequests(db.getReadableDatabase()).size();
        } finally {
            db.close();
        }
    }

    /** Whether the backend now counts the signed-in user's upvote on the post (GET of the post with the app's token). */
    static boolean pushed(int post) {
        return FeedSteps.backendPost(post).get("pushed").getAsBoolean();
    }
}
