/*
 * Holds one day's date parts, flags for today, current month and selection, and an optional list
 * of slot items.
 */
package com.privatra.collpoll.campushelpcenter.dto

class CHCCalendarDay {
    var isDayOfCurrentMonth: Boolean = false
    var dayOfMonth: Int = 0
    var isToday: Boolean = false
    var year: Int = 0
    var monthOfYear: Int = 0
    var monthAsText: String? = null
    var selected: Boolean? = null
    var events: ArrayList<SlotItem>? = null
}
