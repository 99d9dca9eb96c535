package com.privatra.collpoll.quizv2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;

/** A student's steps in a quiz attempt: the question page on screen, scrolling its rows to a text and tapping it. */
final class QuizSteps {
    private QuizSteps() {
    }

    /** The question page the pager shows now. */
    static View currentPage(Activity a) {
        ViewPager pager = a.findViewById(R.id.timedQuizViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no question page on screen");
    }

    /** The shown text view whose text is exactly this, or null. */
    static TextView exact(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the shown question's rows down until one shows exactly this text, and taps that row. */
    static void tapRow(Activity a, String text) {
        tapRow((RecyclerView) currentPage(a).findViewById(R.id.quizEntryRecyclerView), text);
    }

    /** Scrolls the list down until a row shows exactly this text, and taps that row. */
    static void tapRow(RecyclerView rows, String text) {
        TextView found = exact(rows, text);
        for (int i = 0; found == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Host.settle(50);
            found = exact(rows, text);
        }
        if (found == null) {
            throw new AssertionError("no row '" + text + "' in the list");
        }
        View v = found;
        while (!v.isClickable() && v.getParent() instanceof View) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        Host.tap(v);
    }
}
