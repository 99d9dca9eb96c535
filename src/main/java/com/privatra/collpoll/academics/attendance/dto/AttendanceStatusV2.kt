/*
 * Holds an attendance status read by Gson from JSON keys that match each field, and converts it
 * into the AttendanceStatus model. The conversion turns nullable flags into 0/1 ints or a non-null
 * boolean.
 */
package com.privatra.collpoll.academics.attendance.dto

import com.google.gson.annotations.SerializedName

data class AttendanceStatusV2(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("colorCode") var colorCode: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("collegeId") var collegeId: Int? = null,
        @SerializedName("onlyForConsole") var onlyForConsole: Boolean? = null,
        @SerializedName("abbreviation") var abbreviation: String? = null,
        @SerializedName("throughConsole") var throughConsole: Boolean? = null,
        @SerializedName("present") var present: Boolean? = null
) {
    fun mapV2toAttendanceStatus(): AttendanceStatus {
        val attendanceStatus = AttendanceStatus()
        attendanceStatus.also {
            it.id = id
            it.status = status
            // Only an explicit true gives 1; false and a missing value (null) both give 0, the
            // same as onlyForConsole below.
            it.isPresent = if (present == true) 1 else 0
            it.collegeId = collegeId
            it.colorCode = colorCode
            // A missing throughConsole becomes false.
            it.isThroughConsole = throughConsole ?: false
            it.onlyForConsole = if (onlyForConsole == true) 1 else 0
            it.abbreviation = abbreviation
        }
        return attendanceStatus
    }
}
