/*
 * A CollPollWebView that passes each scroll change to one optional listener after the base
 * handling, so callers can follow the scroll position without subclassing. Each constructor forces
 * its context non-null, so passing null throws a NullPointerException.
 */
package com.privatra.collpoll.components.views

import android.content.Context
import android.util.AttributeSet

class ObservableWebView : CollPollWebView {

    private var scrollChangedListener: OnScrollChangeListener? = null

    /**
     * Only one listener is kept: setting a new value replaces the old one, and null stops the
     * notifications.
     */
    var onScrollChangedCallback: OnScrollChangeListener?
        get() = scrollChangedListener
        set(value) {
            scrollChangedListener = value
        }

    interface OnScrollChangeListener {
        fun onScrollChanged(
            currentHorizontalScroll: Int,
            currentVerticalScroll: Int,
            oldHorizontalScroll: Int,
            oldCurrentVerticalScroll: Int
        )
    }

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    @Override
    override fun onScrollChanged(
        currentHorizontalScroll: Int, currentVerticalScroll: Int, oldHorizontalScroll: Int,
        oldcurrentVerticalScroll: Int
    ) {
        // The superclass runs first, so the listener is told only after the base scroll handling
        // is done.
        super.onScrollChanged(
            currentHorizontalScroll,
            currentVerticalScroll,
            oldHorizontalScroll,
            oldcurrentVerticalScroll
        )
        scrollChangedListener?.onScrollChanged(
            currentHorizontalScroll, currentVerticalScroll,
            oldHorizontalScroll, oldcurrentVerticalScroll
        )
    }
}
