/*
 * Lets a tap on a web view inside a list row act as a click on that row: on finger lift it finds
 * the row at the stored adapter position and calls performClick on it.
 */
package com.privatra.collpoll.onlineexam

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WebViewClickListener(var recyclerView: RecyclerView?, var position: Int) :
        View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (motionEvent?.action) {
            // Cancel events are consumed so the web view does not react to an interrupted gesture.
            MotionEvent.ACTION_CANCEL -> return true
            MotionEvent.ACTION_UP -> {
                // Forward the tap to the list item that hosts the web view
                val itemView = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
                itemView?.performClick()
                return true
            }
        }
        // Other actions return false, so the web view still receives and handles them itself.
        return false
    }


}
