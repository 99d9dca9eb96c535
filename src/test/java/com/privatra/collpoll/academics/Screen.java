package com.privatra.collpoll.academics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/** Finds what a user sees on a screen: a text, or a view of a kind, among the visible views. */
public final class Screen {

    private Screen() {
    }

    /** The first visible text view showing exactly this text (or containing it, when no exact match). */
    public static TextView text(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        TextView exact = (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        return exact != null ? exact
                : (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** Taps a text as a user does: the text itself when it takes taps, else the row around it that does. */
    public static void tap(Activity a, String text) {
        View v = text(a, text);
        if (v == null) {
            throw new AssertionError("Not on the screen: " + text + "\n" + com.privatra.collpoll.Host.screenText(a));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        com.privatra.collpoll.Host.tap(v);
    }

    /** The first visible view of this type. */
    public static <T extends View> T of(Activity a, Class<T> type) {
        return type.cast(find(a.getWindow().getDecorView(), type::isInstance));
    }

    public static View find(View v, Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
