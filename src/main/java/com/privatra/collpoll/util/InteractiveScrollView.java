/*
 * A scroll view that reports when its content has been scrolled so that the last child's bottom
 * edge lines up exactly with the bottom of the visible area. The check runs on every scroll change
 * and calls the one optional listener set through the setter.
 */
package com.privatra.collpoll.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class InteractiveScrollView extends ScrollView{

    /**
     * Holds the single listener. It is null until set, and while null, bottom events are dropped;
     * calling the setter replaces any earlier listener.
     */
    OnBottomReachedListener bottomReachedListener;

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = getChildAt(getChildCount() - 1);
        // Distance from the viewport's bottom to the last child's bottom. Example: child bottom
        // 1500, view height 500, scrollY 1000 gives 1500 - 1500 = 0.
        int bottomDetector = view.getBottom() - (getHeight() + getScrollY());
        // Only an exact zero fires the event, so it can fire again on each later scroll change
        // that ends at the bottom. The listener runs before the superclass handles the change.
        if (bottomDetector == 0 ) {
            if(bottomReachedListener != null){
                bottomReachedListener.onBottomReached();
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    //Getters and setters

    public OnBottomReachedListener getOnBottomReachedListener() {
        return bottomReachedListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.bottomReachedListener = onBottomReachedListener;
    }

    /**
     * Event listener.
     */
    public interface OnBottomReachedListener {
        /**
         * Fired when the user scrolls to the bottom of the ScrollView.
         */
        void onBottomReached();
    }
}
