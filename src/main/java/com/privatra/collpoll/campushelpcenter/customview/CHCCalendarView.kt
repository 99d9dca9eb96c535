/*
 * Shows one month as a seven-column, 42-cell grid of CHCCalendarDay objects, padding the grid with
 * the last days of the previous month and the first days of the next. Construction inflates the
 * layout and casts the hosting Context to the click listener. Grid setup waits for a layout pass
 * that gives a measured height to split into six rows. setCalendarSlots groups SlotItems by day of
 * month into slotMap and, once the grid exists, rebuilds the cells, whose events, isToday and
 * selected flags populateDays derives from slotMap, today's date and referenceDate. setDateTime
 * and setReferenceDate only store values, which take effect at the next rebuild.
 */
package com.privatra.collpoll.campushelpcenter.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import com.privatra.collpoll.R
import com.privatra.collpoll.calendar.CalendarUtils
import com.privatra.collpoll.campushelpcenter.CHCDatePickerActivity
import com.privatra.collpoll.campushelpcenter.adapter.CHCCalendarViewAdapter
import com.privatra.collpoll.campushelpcenter.dto.CHCCalendarDay
import com.privatra.collpoll.campushelpcenter.dto.SlotItem
import com.privatra.collpoll.common.Utils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class CHCCalendarView : LinearLayout {

    /**
     * Holds -1 until the first measurement, so the layout listener uses it as a one-time gate for
     * grid setup.
     */
    private var cellHeight: Int = -1

    private var currentMonth: DateTime? = null

    private var days: ArrayList<CHCCalendarDay>? = null

    private var gridView: GridView? = null

    private var adapter: CHCCalendarViewAdapter? = null

    /**
     * Keys are day-of-month numbers only, with no month or year, in insertion order.
     */
    private var slotMap = LinkedHashMap<Int, ArrayList<SlotItem>>()

    /**
     * Created in init but not read anywhere in this class.
     */
    private var eventCache: HashMap<String, ArrayList<Any?>?>? = null

    private var listener: OnCalendarInteractionListener? = null

    private var todayDay = -1
    private var todayMonth = -1
    private var todayYear = -1

    private var referenceDate: DateTime? = null

    private var context: Context

    /**
     * The tag is cast directly to CHCCalendarDay, so each cell view must carry its day as its tag;
     * the listener is the Context cast in init.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { parent, v, position, id ->
        val calendarDay: CHCCalendarDay = v.tag as CHCCalendarDay
        listener!!.onDateSelected(calendarDay)
    }

    /**
     * Clears and refills the same days list, so an adapter already holding that list sees the new
     * cells after updateList.
     */
    private fun populateDays() {

        days!!.clear()

        val format = DateTimeFormat.forPattern("MMM")

        val year = currentMonth!!.year
        val monthOfYear = currentMonth!!.monthOfYear
        val previousMonth = currentMonth!!.minusMonths(1).monthOfYear
        val nextMonth = currentMonth!!.plusMonths(1).monthOfYear
        val month = format.print(currentMonth)
        var startDayOfWeek =
            currentMonth!!.dayOfMonth().withMinimumValue().dayOfWeek().getAsText(Locale.ENGLISH).lowercase(Locale.ENGLISH)
        val totalDay = currentMonth!!.dayOfMonth().withMaximumValue().dayOfMonth
        val previousMonthDays = currentMonth!!.minusMonths(1).dayOfMonth().withMaximumValue().dayOfMonth
        val isTodayMonth = currentMonth!!.monthOfYear == todayMonth && currentMonth!!.year == todayYear
        // Column of the 1st in a Sunday-first grid. The match is on the English day name,
        // whatever the device language.
        val index: Int = when (startDayOfWeek) {
            "sunday" -> 0
            "monday" -> 1
            "tuesday" -> 2
            "wednesday" -> 3
            "thursday" -> 4
            "friday" -> 5
            "saturday" -> 6
            else -> 0
        }

        // One-based counters for the trailing and leading cells taken from neighbouring months.
        var nextMonthDayCount = 1
        var previousMonthDateCount = 1

        // Six rows of seven days
        for (i in 1..42) {
            val calendarDay = CHCCalendarDay()
            // Every cell, including those from neighbouring months, takes the shown month's year.
            calendarDay.year = year

            // Example: a 31-day month starting on Wednesday gives index 3. With a 30-day previous
            // month, cells 1 to 3 hold 28, 29 and 30 (30 - 3 + 1 = 28). Cells 4 to 34 hold days 1
            // to 31, and cells 35 to 42 hold days 1 to 8 of the next month.
            if (previousMonthDateCount <= index) {
                calendarDay.isDayOfCurrentMonth = false
                calendarDay.dayOfMonth = previousMonthDays - index + previousMonthDateCount
                calendarDay.monthOfYear = previousMonth
                calendarDay.isToday = false
                previousMonthDateCount++
            } else if (i > totalDay + index) {
                calendarDay.isDayOfCurrentMonth = false
                calendarDay.dayOfMonth = nextMonthDayCount
                calendarDay.monthOfYear = nextMonth
                nextMonthDayCount++
            } else {
                val dayOfMonth = i - index
                calendarDay.dayOfMonth = dayOfMonth
                calendarDay.monthOfYear = currentMonth!!.monthOfYear
                calendarDay.monthAsText = month
                calendarDay.isDayOfCurrentMonth = true
                calendarDay.monthOfYear = monthOfYear
                calendarDay.isToday = isTodayMonth && dayOfMonth == todayDay
                val events = getSlotsForDay(dayOfMonth)
                calendarDay.events = events

                // Inside the date picker activity, selection follows referenceDate. Anywhere else,
                // a day counts as selected when any of its slots is marked selected.
                if (getContext() != null && getContext() is CHCDatePickerActivity) {
                    if (null != referenceDate) {
                        val selected =
                            referenceDate!!.dayOfMonth == calendarDay.dayOfMonth
                                    && referenceDate!!.monthOfYear == calendarDay.monthOfYear
                                    && referenceDate!!.year == calendarDay.year
                        calendarDay.selected = selected
                    } else {
                        calendarDay.selected = false
                    }
                } else
                    calendarDay.selected = hasSelectedSlot(calendarDay.events)
            }
            days!!.add(calendarDay)
        }
    }

    /**
     * Scans every key for a match with dayOfMonth and returns a new list, which is empty when the
     * day has no slots.
     */
    private fun getSlotsForDay(dayOfMonth: Int): ArrayList<SlotItem> {
        val slotItems = ArrayList<SlotItem>()

        if (slotMap.isNotEmpty()) {
            val keys = slotMap.keys
            if (keys.isNotEmpty()) {
                for (i in keys) {
                    if (i == dayOfMonth) {
                        val items = slotMap[i]
                        if (!items.isNullOrEmpty())
                            slotItems.addAll(items)
                    }
                }
            }
        }
        return slotItems
    }

    /**
     * The layout must be inflated before the findViewById call below. The cast throws
     * ClassCastException if the Context does not implement OnCalendarInteractionListener.
     */
    private fun init() {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.calendar_month_view, this, true)
        listener = getContext() as OnCalendarInteractionListener
        // Defaults the shown month to now; today's day, month and year are captured once here and
        // not refreshed later.
        currentMonth = DateTime()
        eventCache = HashMap()
        days = ArrayList()
        todayDay = currentMonth!!.dayOfMonth
        todayMonth = currentMonth!!.monthOfYear
        todayYear = currentMonth!!.year

        val measurementView = findViewById<View>(R.id.measurementView)
        // The listener fires on every layout pass, and only the cellHeight check keeps setup to a
        // single run. Example: a height of 632 px with 32 dp at density 2 (64 px) gives (632 - 64)
        // / 6 = 94 px per cell.
        measurementView.viewTreeObserver.addOnGlobalLayoutListener {
            if (cellHeight == -1) {
                // Height left for the six week rows, split evenly
                cellHeight =
                    (measurementView.height - CalendarUtils.convertDipToPixels(getContext(), 32f)) / 6
                setupGridView()
            }
        }
    }

    constructor(context: Context) : super(context) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.context = context
        init()
    }

    /**
     * The first call creates the adapter with the measured cellHeight; later calls only pass the
     * refilled list.
     */
    private fun refreshAdapter() {
        populateDays()
        if (adapter == null) {
            adapter = CHCCalendarViewAdapter(getContext(), days, cellHeight)
            gridView!!.adapter = adapter
        } else {
            adapter!!.updateList(days)
        }
    }

    private fun setupGridView() {
        gridView = findViewById<GridView>(R.id.calendarGridView)
        gridView?.numColumns = 7
        gridView?.onItemClickListener = itemClickListener
        refreshAdapter()
    }

    interface OnCalendarInteractionListener {
        fun onDateSelected(calendarDay: CHCCalendarDay?)
    }

    /**
     * Returns true on the first slot whose nullable selected flag is exactly true; a null or empty
     * list gives false.
     */
    private fun hasSelectedSlot(events: ArrayList<SlotItem>?): Boolean {
        if (!events.isNullOrEmpty()) {
            events.forEach {
                if (null != it.selected && it.selected == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Replaces all earlier slots. Items with a null or empty slotFrom are skipped, and the rest
     * are grouped under the day of month parsed from slotFrom.
     */
    fun setCalendarSlots(events: ArrayList<SlotItem>?) {

        slotMap.clear()

        if (!events.isNullOrEmpty()) {
            events.forEach {

                if (!it.slotFrom.isNullOrEmpty()) {
                    val dateTimeForStringTimeStamp =
                        Utils.getDateTimeForStringTimeStamp(it.slotFrom)
                    if (slotMap.containsKey(dateTimeForStringTimeStamp.dayOfMonth)) {
                        val list = slotMap[dateTimeForStringTimeStamp.dayOfMonth]
                        val itemList = if (list.isNullOrEmpty()) ArrayList() else list
                        itemList.add(it)
                        slotMap[dateTimeForStringTimeStamp.dayOfMonth] = itemList
                    } else {
                        val list: ArrayList<SlotItem> = ArrayList()
                        list.add(it)
                        slotMap[dateTimeForStringTimeStamp.dayOfMonth] = list
                    }
                }
            }
        }

        // Before the first layout pass the grid does not exist yet; the stored slots are then used
        // when setupGridView runs.
        if (gridView != null) {
            refreshAdapter()
        }
    }

    /**
     * Stores the month without rebuilding the grid. A null value makes the next populateDays throw
     * on its non-null assertions.
     */
    fun setDateTime(dateTime: DateTime?) {
        this.currentMonth = dateTime
    }

    /**
     * Stored only and read in the next rebuild, where it affects selection only inside
     * CHCDatePickerActivity.
     */
    fun setReferenceDate(dateTime: DateTime?) {
        this.referenceDate = dateTime
    }
}
