/*
 * Lets a ViewPager take the height of its tallest page instead of filling the height it is given.
 */
package com.privatra.collpoll.payments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children get the pager's width less horizontal padding, never negative, in the same
        // measure mode.
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var childWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth.coerceAtLeast(0), View.MeasureSpec.getMode(widthMeasureSpec))
        // Use the tallest child's height as the pager height
        var height = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // A height spec of 0 is UNSPECIFIED, so each child reports its natural height.
            child.measure(childWidthSpec, 0)
            val childHeight = child.measuredHeight
            if (childHeight > height) {
                height = childHeight
            }
        }
        // With no children, or only zero-height ones, the original height spec is used unchanged.
        if (height != 0) {
            val childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, childHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
