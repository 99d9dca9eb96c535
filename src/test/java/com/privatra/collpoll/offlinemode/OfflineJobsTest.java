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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** G1-23 offline mode: feed actions taken without a connection reach the server when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    /** An upvote given offline is kept on the phone and sent once the connection returns; then the queue is empty. */
    @Test
    public void offlineUpvoteIsReplayed() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        View card = scrollToCard(home, "coding club meets on Thursday at 4 pm");
        assertNotNull(card);
        connection(false);
        Host.tap(card.findViewById(R.id.feedUpvoteFooterToggleButton));
        Host.settle(300);
        assertFalse(pushed(9003));
        connection(true);
        assertTrue(Host.waitFor(() -> pushed(9003) && queued() == 0, 15000));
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
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + "/rest/service/posts/" + post).openConnection();
            c.setRequestProperty("Auth-Token", Utils.getToken(RuntimeEnvironment.getApplication()));
            try (InputStream in = c.getInputStream()) {
                JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject res = body.get("res").isJsonArray() ? body.getAsJsonArray("res").get(0).getAsJsonObject()
                        : body.getAsJsonObject("res");
                return res.get("pushed").getAsBoolean();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the home feed to show a card with this text, scrolling down through it as a reader does. */
    static View scrollToCard(Activity home, String text) {
        View[] card = new View[1];
        Host.waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.feedListView);
            list.scrollToPosition(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            while (true) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (text(list.getChildAt(i)).contains(text)) {
                        card[0] = list.getChildAt(i);
                        return true;
                    }
                }
                if (!list.canScrollVertically(1)) {
                    return false;
                }
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }, 10000);
        return card[0];
    }

    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
