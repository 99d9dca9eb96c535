package com.privatra.collpoll.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class ListUtil {
    private static final String TAG = "ListUtil";

    /**
     * Sets a ListView's height to fit all rows, so it can sit inside another scrolling parent
     * without scrolling itself.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if(listView!=null){
            Adapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                LoggerUtil.i(TAG, "Adapter is null.");
                return;
            }
            int listHeight = 0;
            int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
            // Uses the width from the last measure pass; before the first layout this is 0, so the
            // rows are then measured at the screen's width instead.
            int width = listView.getMeasuredWidth() > 0 ? listView.getMeasuredWidth()
                    : listView.getResources().getDisplayMetrics().widthPixels;
            for (int i = 0;i<listAdapter.getCount(); i++) {
                // Inflates each row without a recycled view, so cost grows with the item count.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                listHeight += listItem.getMeasuredHeight();
            } totalHeight += listHeight;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Adds one divider between each pair of rows. Example: 3 rows of 100, padding 10,
            // divider 2 gives 310 + 4 = 314. With 0 rows no divider is added.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
            LoggerUtil.i(TAG,"Success!");
        } else {
            LoggerUtil.i(TAG, "View is null.");
        }
    }
}
