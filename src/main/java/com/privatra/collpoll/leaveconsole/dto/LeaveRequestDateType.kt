/*
 * Tells a full-day leave apart from either half of a day.
 */
package com.privatra.collpoll.leaveconsole.dto

enum class LeaveRequestDateType {
    FULL_DAY, FIRST_HALF, SECOND_HALF;

    companion object{
        /**
         * Looks up the constant by name ignoring case, so "first_half" gives FIRST_HALF; null or
         * unmatched input returns null.
         */
        fun getValue(value : String?) : LeaveRequestDateType? {
            for (leaveRequestDateType in values()) {
                if (leaveRequestDateType.name.equals(value, ignoreCase = true)) {
                    return leaveRequestDateType
                }
            }
            return null
        }
    }
}
