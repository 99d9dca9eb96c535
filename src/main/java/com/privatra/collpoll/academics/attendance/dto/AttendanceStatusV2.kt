package com.privatra.collpoll.academics.attendance.dto

import je.c_2

data class AttendanceStatusV2(
        @c_2("id") var id: Int? = null,
        @c_2("status") var status: String? = null,
        @c_2("colorCode") var colorCode: String? = null,
        @c_2("description") var description: String? = null,
        @c_2("collegeId") var collegeId: Int? = null,
        @c_2("onlyForConsole") var onlyForConsole: Boolean? = null,
        @c_2("abbreviation") var abbreviation: String? = null,
        @c_2("throughConsole") var throughConsole: Boolean? = null,
        @c_2("present") var present: Boolean? = null
) {
    /**
     * Converts to the legacy AttendanceStatus; flags that are null or false become 0 or false, so
     * null is never passed on.
     */
    fun mapV2toAttendanceStatus(): AttendanceStatus {
        val attendanceStatus = AttendanceStatus()
        attendanceStatus.also {
            it.id = id
            it.status = status
            // Legacy model keeps presence as an Int: 1 only when present is true, else 0.
            it.isPresent = if (present == true) 1 else 0
            it.collegeId = collegeId
            it.colorCode = colorCode
            // A null throughConsole defaults to false.
            it.throughConsole = throughConsole ?: false
            it.onlyForConsole = if (onlyForConsole == true) 1 else 0
            it.abbreviation = abbreviation
        }
        return attendanceStatus
    }
}
