package com.privatra.collpoll.campus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A user's steps on the campus screens (messaging, cards, calendar, search, drive and the consoles): open a drawer
 * item, tap a row by the text it shows, and, for a second user's phone, the calls that phone's app makes.
 */
public final class Steps {

    private Steps() {
    }

    /** Opens home's drawer, taps its item and returns the screen it opens, of the given class. */
    public static <A extends Activity> A openDrawerItem(Activity home, int itemId, Class<A> screen) {
        Host.tapDrawerItem(home, itemId);
        return Host.nextOf(screen, 10000);
    }

    /** The first visible view showing the text (a TextView whose text contains it), or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText() != null
                && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the class in the tree, or null. */
    public static View find(View root, Class<? extends View> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a tab of home (feed, cards, classroom, messaging, help centre). */
    public static void tapTab(Activity home, int position) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text. */
    public static boolean waitForText(Activity a, String text, long ms) {
        return Host.waitFor(() -> Host.screenText(a).contains(text), ms);
    }

    /** Taps the row that shows the text: the text's view or the nearest clickable view holding it. */
    public static void tapText(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("No \"" + text + "\" on the screen:\n" + Host.screenText(a));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                Host.tapItem(list, v);
                return;
            }
            v = (View) v.getParent();
        }
        Host.tap(v);
    }

    /** The session token another user's phone gets on signing in (with the sign-in code sent by SMS if asked). */
    public static String signInElsewhere(String email, String password, String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        JsonObject answer = call("POST", "/rest/service/authenticate", null, body.toString());
        JsonObject res = answer.has("res") ? answer.getAsJsonObject("res") : answer;
        if (res.has("token") && !res.get("token").isJsonNull()) {
            return res.get("token").getAsString();
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("ukid", res.getAsJsonObject("user").get("ukid").getAsInt());
        otp.addProperty("secret", Host.backend().getState().lastCodeSentTo(phone));
        return call("POST", "/rest/auth/mfaVerification", null, otp.toString()).get("token").getAsString();
    }

    /** One JSON call to the stand-in backend, as another device's app makes it. */
    public static JsonObject call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Auth-Token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return JsonParser.parseString(text.startsWith("[") ? "{\"list\":" + text + "}" : text).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
