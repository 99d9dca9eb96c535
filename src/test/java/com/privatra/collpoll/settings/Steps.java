package com.privatra.collpoll.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privatra.collpoll.Host;

import java.util.function.Supplier;

/**
 * A user's steps the account tests share: a toolbar menu item, and waiting for text on the screen or in the dialog
 * shown last.
 */
public final class Steps {

    private Steps() {
    }

    /** Opens the home screen's navigation drawer, as a swipe from the left edge or the toolbar's menu button does. */
    public static void drawer(Activity home) {
        androidx.drawerlayout.widget.DrawerLayout drawer = home.findViewById(com.privatra.collpoll.R.id.drawerLayout);
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the screen's options menu (toolbar action or overflow entry). */
    public static void menu(Activity a, int itemId) {
        Host.menu(a, itemId);
    }

    /** Waits until the screen shows the text. */
    public static boolean shows(Activity a, String text) {
        return Host.waitFor(() -> Host.screenText(a).contains(text), 10000);
    }

    /** Waits until the dialog shown last holds the text. */
    public static boolean dialogShows(String text) {
        return Host.waitFor(() -> {
            String d = Host.dialogText();
            return d != null && d.contains(text);
        }, 10000);
    }

    /** Waits until the supplier gives a value. */
    public static <T> T await(Supplier<T> value) {
        Object[] v = new Object[1];
        Host.waitFor(() -> (v[0] = value.get()) != null, 10000);
        @SuppressWarnings("unchecked")
        T t = (T) v[0];
        return t;
    }

    /** Taps the row of a list (ListView or RecyclerView) that shows the text, as a user finds it on the screen. */
    public static boolean tapRow(ViewGroup list, String text) {
        View[] row = new View[1];
        Host.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        if (row[0] == null) {
            return false;
        }
        Host.tap(clickable(row[0]));
        return true;
    }

    /** The view of a row that takes the tap: the row itself or the first of its views with a click listener. */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c.hasOnClickListeners()) {
                    return c;
                }
            }
        }
        return v;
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
