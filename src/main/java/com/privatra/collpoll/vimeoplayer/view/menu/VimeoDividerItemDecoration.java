/*
 * Draws the bg_divider drawable under each visible child of a RecyclerView, spanning the width
 * inside the list's horizontal padding. It draws in onDrawOver, so dividers appear on top of the
 * child views. It sets no item offsets, so no space is reserved for the divider's height.
 */
package com.privatra.collpoll.vimeoplayer.view.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public class VimeoDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public VimeoDividerItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.bg_divider);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // For example, a width of 300 with 16 px of padding on each side gives left 16 and right
        // 284.
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // divider sits directly below each child
            int top = child.getBottom() + params.bottomMargin;
            // The divider's height is the drawable's intrinsic height. The loop runs over every
            // child, so a divider also follows the last visible row.
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
