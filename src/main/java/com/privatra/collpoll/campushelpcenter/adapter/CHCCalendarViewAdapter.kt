/*
 * Renders one month of calendar day cells for a grid and keeps its own copy of the day list. The
 * init block copies the list it is given. After that, updateList only clears and refills that
 * copy, so the caller's list is never changed. getView styles the day number by priority:
 * selected, then today, then days in this month, then days outside it. A day with events gets a
 * single summary label counting its slots instead of one view per event.
 */
package com.privatra.collpoll.campushelpcenter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay

class CHCCalendarViewAdapter(private val context: Context, private var monthData: ArrayList<CHCCalendarDay>?, private val baseHeight: Int) : BaseAdapter() {
    private var inflater: LayoutInflater
    private var redCircleDrawable: Drawable?
    private var blueCircleDrawable: Drawable?
    private var lessonDefaultDrawable: Drawable?
    private var disabledEventDrawable: Drawable?

    init {
        // Copying here means updateList's clear() cannot empty the list the caller passed in. The
        // !! throws if the constructor receives null.
        monthData = ArrayList(monthData!!)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        redCircleDrawable = ContextCompat.getDrawable(context, R.drawable.border_red_circle)
        blueCircleDrawable = ContextCompat.getDrawable(context, R.drawable.border_blue_circle)
        lessonDefaultDrawable = ContextCompat.getDrawable(context, R.drawable.border_lesson_default)
        disabledEventDrawable = ContextCompat.getDrawable(context, R.drawable.border_event_disabled)
    }

    override fun getCount(): Int {
        return monthData!!.size
    }

    override fun getItem(position: Int): Any {
        return monthData!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        if (convertView == null) {
            // A view is inflated only when no recycled cell is offered. An existing convertView is
            // reused and fully restyled below.
            convertView = inflater.inflate(R.layout.calendar_each_day, null)
        }
        // Every cell gets the same minimum height, baseHeight, whatever its content.
        convertView?.minimumHeight = baseHeight
        val modelItem = monthData!![position]
        // The day model is stored on the cell view itself, so anyone holding the view can read
        // which day it shows.
        convertView?.tag = modelItem
        val numberOfEvents: TextView? = convertView?.findViewById(R.id.countTextView)
        val eventsContainer: LinearLayout? = convertView?.findViewById(R.id.eventsContainer)
        val moreImageView: ImageView? = convertView?.findViewById(R.id.moreImageView)
        numberOfEvents?.text = Integer.toString(modelItem.dayOfMonth)
        // Clears event labels left over from the day this recycled cell showed before.
        eventsContainer?.removeAllViews()
        // Selection is checked before isToday, so a day that is both selected and today gets the
        // blue circle, not the red one.
        if (modelItem.selected != null && modelItem.selected!!) {
            numberOfEvents?.background = blueCircleDrawable
            numberOfEvents?.setTextColor(Color.WHITE)
            numberOfEvents?.textSize = 12F
        } else if (modelItem.isToday) {
            numberOfEvents?.background = redCircleDrawable
            numberOfEvents?.setTextColor(Color.WHITE)
            numberOfEvents?.textSize = 12F
        } else {
            if (modelItem.isDayOfCurrentMonth) {
                numberOfEvents?.background = null
                numberOfEvents?.setTextColor(Color.BLACK)
                numberOfEvents?.textSize = 14F
            } else {
                numberOfEvents?.background = null
                // Days padding the grid from the adjacent months are drawn in gray at normal size.
                numberOfEvents?.setTextColor(context.resources.getColor(R.color.gray_a))
                numberOfEvents?.textSize = 14F
            }
        }
        val eventsModels = modelItem.events
        if (eventsModels != null && eventsModels.size > 0) {
            eventsContainer?.removeAllViews()
            eventsContainer?.visibility = View.VISIBLE
            val linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayoutParams.setMargins(2, 4, 2, 0)
            // Only one label is added, whatever the number of events. For example, 3 events show
            // "3 slots" and 1 event shows "1 slot".
            val eventView = inflater?.inflate(R.layout.calendar_chc_each_event, null) as TextView
            eventView.text = eventsModels.size.toString() + (if (eventsModels.size == 1) " slot" else " slots")
            eventsContainer?.addView(eventView, linearLayoutParams)
        } else {
            eventsContainer?.visibility = View.GONE
            moreImageView?.visibility = View.GONE
        }
        return convertView
    }

    /**
     * Replaces the contents in place and redraws. The !! throws if calendarDays is null, and that
     * happens after nothing has been cleared yet.
     */
    fun updateList(calendarDays: ArrayList<CHCCalendarDay>?) {
        monthData!!.clear()
        monthData!!.addAll(calendarDays!!)
        notifyDataSetChanged()
    }
}
