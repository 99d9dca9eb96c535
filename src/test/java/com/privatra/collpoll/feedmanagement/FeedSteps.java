package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A reader's steps on the home feed: scroll it, find a card by its text. */
public final class FeedSteps {

    private FeedSteps() {
    }

    /** Waits for the feed to show a card with this text, scrolling down through the list as a reader does. */
    public static View scrollToCard(Activity home, String text, long timeoutMs) {
        return scrollTo(home, R.id.feedListView, text, timeoutMs);
    }

    /** Waits for the list with this id to show an item with this text, scrolling down through it. */
    static View scrollTo(Activity screen, int listId, String text, long timeoutMs) {
        View[] card = new View[1];
        Host.waitFor(() -> {
            RecyclerView list = screen.findViewById(listId);
            list.scrollToPosition(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            while (true) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (contains(list.getChildAt(i), text)) {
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
        }, timeoutMs);
        return card[0];
    }

    static boolean contains(View v, String text) {
        return findText(v, text) != null;
    }

    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A post as the backend now holds it for the signed-in user (GET /rest/service/posts/{id} with the app's token). */
    public static JsonObject backendPost(int id) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + "/rest/service/posts/" + id).openConnection();
            c.setRequestProperty("Auth-Token", Utils.getToken(RuntimeEnvironment.getApplication()));
            try (InputStream in = c.getInputStream()) {
                JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return body.get("res").isJsonArray() ? body.getAsJsonArray("res").get(0).getAsJsonObject()
                        : body.getAsJsonObject("res");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The "res" of a GET on the backend with the signed-in user's token, as a user's app would read it. */
    static JsonObject backendRes(String path) {
        return JsonParser.parseString(backendBody(path)).getAsJsonObject().getAsJsonObject("res");
    }

    /** The body of a GET on the backend with the signed-in user's token. */
    static String backendBody(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + path).openConnection();
            c.setRequestProperty("Auth-Token", Utils.getToken(RuntimeEnvironment.getApplication()));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first list in this view's tree. */
    static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view holding it that answers a tap. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        while (v != null && !v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        Host.tap(v);
    }

    /** A screen started for a result has finished: its result goes back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        org.robolectric.shadows.ShadowActivity done = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the feed's compose button, the item with this id: its compose screen, started for a result. */
    static <A extends Activity> A compose(Activity home, int itemId, Class<A> screen) {
        Host.tap(home, R.id.floatingActionButton);
        Host.tap(home, itemId);
        A compose = forResultOf(home, Host.nextOf(screen, 5000));
        Host.settle(500);
        return compose;
    }

    /** Sends what the compose screen holds; the screen closes and its result goes back to home. */
    static void send(Activity home, Activity compose) {
        Host.menu(compose, R.id.action_send);
        assertTrue(Host.waitFor(compose::isFinishing, 10000));
        returnResult(home, compose);
    }

    /** Opens the booth list from the compose screen and picks a booth. */
    static void pickBooth(Activity compose, String booth) {
        Host.tap(compose, R.id.boothListTextView);
        chooseBooth(compose, booth);
    }

    /** On the booth list the compose screen opened for a result, picks the booth; it goes back to the compose screen. */
    static void chooseBooth(Activity compose, String booth) {
        BoothSelectionActivity booths = forResultOf(compose, Host.nextOf(BoothSelectionActivity.class, 5000));
        tapText(scrollTo(booths, R.id.boothListRecyclerView, booth, 10000), booth);
        assertTrue(Host.waitFor(booths::isFinishing, 5000));
        returnResult(compose, booths);
    }

    /** Taps the view with this id on the feed's card that shows the text: the screen it opens. */
    static <A extends Activity> A openFromCard(Activity home, String card, int viewId, Class<A> screen) {
        Host.tap(scrollToCard(home, card, 10000).findViewById(viewId));
        return Host.nextOf(screen, 5000);
    }

    /** The student taps the photo on the robotics lab visit's card: the photo full screen, its menu ready. */
    static FeedImagePreviewActivity robotsLabPhoto() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        FeedImagePreviewActivity preview = openFromCard(home, "visit to the robotics lab", R.id.feedInitialImagePreview,
                FeedImagePreviewActivity.class);
        assertNotNull(preview);
        Host.settle(300);
        return preview;
    }

    /** Opens the options of the feed's card that shows the text and taps the option with this id. */
    static void cardOption(Activity home, String card, int optionId) {
        Host.tap(scrollToCard(home, card, 10000).findViewById(R.id.feedDropdownImageView));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(optionId));
    }

    /** The screen was started for a result by the caller (as startActivityForResult tells the started screen). */
    static <A extends Activity> A forResultOf(Activity caller, A started) {
        shadowOf(started).setCallingActivity(caller.getComponentName());
        return started;
    }
}
