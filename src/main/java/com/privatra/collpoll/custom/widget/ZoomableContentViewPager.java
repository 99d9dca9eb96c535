/*
 * ViewPager that lets a zoomable image pan before the pager turns pages, and keeps the standard
 * scroll check for every other child.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomableContentViewPager extends ViewPager {
    public ZoomableContentViewPager(Context context) {
        super(context);
    }

    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        // For a ZoomableImageView, returning true tells the pager the child can still scroll, so
        // the drag pans the image instead of paging.
        if (view instanceof ZoomableImageView) {
            ZoomableImageView zoomableImageView = (ZoomableImageView) view;
            // The drag delta is negated so its sign matches the scroll direction the image is
            // asked about.
            int direction = -dx;
            return zoomableImageView.canScrollHorizontallyFroyo(direction);
        } else {
            return super.canScroll(view, checkV, dx, x, y);
        }
    }

    public ZoomableContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
