package com.privatra.collpoll.campushelpcenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

/** A user's steps in the help centre, service request and asset screens. */
public final class Steps {

    private Steps() {
    }

    /** Signs in and taps home's help-centre tab. */
    public static Activity helpCentreTab(String loginId, String password) {
        Activity home = Host.signIn(loginId, password);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(4).select();
        pass(600);
        return home;
    }

    /** Lets time pass on the main looper (a page scrolling into view, an animation). */
    public static void pass(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        Host.settle(100);
    }

    /** The row of a list whose text contains the given words, once it is drawn; null if none. */
    public static View row(Activity a, int listId, String text) {
        View[] found = new View[1];
        Host.waitFor(() -> {
            RecyclerView list = a.findViewById(listId);
            if (list == null) {
                return false;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (textOf(child).contains(text)) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    /** Taps what shows the given text on the screen (the nearest view that takes a tap), once it is drawn. */
    public static void tapText(Activity a, String text) {
        View[] found = new View[1];
        Host.waitFor(() -> (found[0] = tappable(window(a), text)) != null || (scrollLists(window(a)) && false), 10000);
        if (found[0] == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" on\n" + textOf(window(a)));
        }
        Host.tap(found[0]);
    }

    /** The view that shows exactly the given text and takes a tap (a form's drop-down field shows its title or choice; a radio button its option). */
    static View exactly(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = exactly(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows exactly the given text on the screen or its sheet, once it is drawn. */
    public static void tapExactly(Activity a, String text) {
        View[] found = new View[1];
        Host.waitFor(() -> (found[0] = exactly(window(a), text)) != null, 10000);
        if (found[0] == null) {
            throw new AssertionError("nothing to tap shows exactly \"" + text + "\" on\n" + textOf(window(a)));
        }
        Host.tap(found[0]);
    }

    /** Scrolls each list on the screen on by a screenful, as a user looking for a row; false when none moved. */
    static boolean scrollLists(View v) {
        boolean moved = false;
        if (v instanceof RecyclerView && v.isShown()) {
            RecyclerView list = (RecyclerView) v;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, Math.max(list.getHeight() / 2, 100));
                moved = true;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                moved |= scrollLists(g.getChildAt(i));
            }
        }
        return moved;
    }

    /** Types into the field under the given title (the first text field after it on the screen or its sheet). */
    public static void typeUnder(Activity a, String title, String text) {
        android.widget.EditText[] found = new android.widget.EditText[1];
        Host.waitFor(() -> (found[0] = fieldUnder(window(a), title, new boolean[1])) != null, 10000);
        if (found[0] == null) {
            throw new AssertionError("no field under \"" + title + "\" on\n" + textOf(window(a)));
        }
        found[0].requestFocus();
        found[0].setText(text);
        Host.settle(100);
    }

    /** What the user now looks at: the sheet or dialog on top, else the screen. */
    public static View window(Activity a) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        return a.getWindow().getDecorView();
    }

    private static android.widget.EditText fieldUnder(View v, String title, boolean[] seen) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (seen[0] && v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (!(v instanceof android.widget.EditText) && v instanceof TextView && ((TextView) v).getText() != null
                && ((TextView) v).getText().toString().contains(title)) {
            seen[0] = true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.EditText found = fieldUnder(g.getChildAt(i), title, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown dialog's button. */
    public static void tapDialogButton(int which) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            Host.tap(((androidx.appcompat.app.AlertDialog) d).getButton(which));
        } else {
            Host.tap(((android.app.AlertDialog) d).getButton(which));
        }
    }

    private static View tappable(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().contains(text)) {
            View t = v;
            while (t != null && !t.hasOnClickListeners()) {
                t = t.getParent() instanceof View ? (View) t.getParent() : null;
            }
            return t;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = tappable(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text of a view and its children, one line a view. */
    public static String textOf(View v) {
        return Host.textOf(v);
    }
}
