package com.privatra.collpoll.payments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.privatra.collpoll.Host;

import org.robolectric.shadows.ShadowListPopupWindow;

/** A user's steps the area's screens need beyond Host's: tapping what shows a text, choosing in a pop-up list. */
public final class Steps {
    private Steps() {
    }

    /** The first shown view whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text. */
    public static boolean shows(Activity a, String text, long timeoutMs) {
        return Host.waitFor(() -> find(a.getWindow().getDecorView(), text) != null, timeoutMs);
    }

    /** Taps what shows the text: the view itself when it takes taps, else the nearest one around it that does. */
    public static void tapText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ":\n" + Host.screenText(a));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        Host.tap(v);
    }

    /** Chooses the entry with the given text in the pop-up list shown last. */
    public static void choose(String text) {
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        ListView list = popup.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getText().toString().equals(text)) {
                Host.tapItem(list, row);
                Host.settle(100);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the list");
    }

    /** Chooses the row showing the text in the list of the pop-up window shown last (an AppCompat list pop-up). */
    public static void pick(String text) {
        ListView list = (ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                Host.tapItem(list, list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the list");
    }
}
