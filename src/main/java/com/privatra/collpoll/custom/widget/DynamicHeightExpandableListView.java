/*
 * Expandable list that, when flagged as expanded, measures all of its rows and fixes its own
 * height to the result, so a scrolling parent can show it in full. Otherwise it measures like a
 * normal ExpandableListView.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class DynamicHeightExpandableListView extends ExpandableListView {
    boolean expanded = false;

    public DynamicHeightExpandableListView(Context context) {
        super(context);
    }

    public DynamicHeightExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // Takes effect on the next measure pass; no layout is requested here.
        this.expanded = expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height in the layout params keeps later passes at the full
            // height.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
