/*
 * Names the kinds of day a leave date can fall on, with a lookup from text.
 */
package com.privatra.collpoll.leaveconsole.dto

enum class LeaveRequestDayType {
    SANDWICH_WEEK_OFF, WEEK_DAY, SANDWICH_HOLIDAY;

    companion object {
        /**
         * Compares names ignoring case and returns null when nothing matches or the input is null.
         */
        fun getValue(value : String?) : LeaveRequestDayType? {
            for (leaveRequestDayType in values()) {
                if (leaveRequestDayType.name.equals(value, ignoreCase = true)) {
                    return leaveRequestDayType
                }
            }
            return null
        }
    }
}
