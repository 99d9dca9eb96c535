/*
 * A mutable holder of three ids and a scan timestamp, all null until set.
 */
package com.privatra.collpoll.academics.attendance.facultyattendance.dto

class MarkAttendanceBody {
    var mediaId: Int? = null
    var adminUkid: Int? = null
    var facultyUkid: Int? = null
    var scannedTimestamp: String? = null
}
