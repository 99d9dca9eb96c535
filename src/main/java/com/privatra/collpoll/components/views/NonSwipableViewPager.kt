/*
 * A ViewPager whose swiping can be switched off. While paging is disabled, both touch hooks return
 * false, so the pager neither takes gestures from its children nor scrolls, yet page changes made
 * in code still work.
 */
package com.privatra.collpoll.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * View pager with ability to enable or disable swipes using [setPagingEnabled] method
 */
class NonSwipableViewPager : ViewPager {
    private var pagingEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false here leaves the whole gesture to child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (pagingEnabled) {
            true -> super.onInterceptTouchEvent(event)
            false -> false
        }
    }

    /**
     * Returning false also tells the parent that the event was not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (pagingEnabled) {
            true -> super.onTouchEvent(event)
            false -> false
        }
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }
}
