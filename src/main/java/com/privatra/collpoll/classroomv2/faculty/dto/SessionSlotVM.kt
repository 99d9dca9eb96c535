/*
 * Turns a session slot from SessionSlotDTO into display-ready values. The init block copies each
 * field, strips a trailing ".0" from the start and end timestamps, then builds formattedTime from
 * the cleaned values. Because getFormattedTime reads the start and end fields, it has to run last.
 * The same patterns are used on both API branches, so the output text matches on either.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

import android.os.Build
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import java.time.format.DateTimeFormatter

class SessionSlotVM(slot: SessionSlotDTO, application: CollPollApplication) :
    AndroidViewModel(application) {
    var id: Int? = null
    var start: String? = null
    var end: String? = null
    var cancelled: Boolean? = null
    var online: Boolean? = null
    var onlineService: String? = null
    var onlineClassUrl: String? = null
    var onlineClassDetails: String? = null
    var formattedTime: String? = null

    init {
        this.id = slot.id
        // A null start becomes "", so start is never null after init. A value like "2021-03-04
        // 14:05:00.0" is stored as "2021-03-04 14:05:00".
        this.start = removeTrailingZero(slot.start ?: "")
        this.end = removeTrailingZero(slot.end ?: "")
        this.cancelled = slot.cancelled
        this.online = slot.online
        this.onlineService = slot.onlineService
        this.onlineClassUrl = slot.onlineClassUrl
        this.onlineClassDetails = slot.onlineClassDetails
        // This must follow the start and end assignments, because it reads those fields.
        this.formattedTime = getFormattedTime(start, end)
    }

    /**
     * Only an exact ".0" suffix is removed; any other text is returned unchanged.
     */
    private fun removeTrailingZero(date: String): String {
        return if (date.endsWith(".0"))
            date.substring(0, date.length - 2)
        else
            date
    }

    private fun getFormattedTime(start: String?, end: String?): String {
        // A missing time on either side gives "" rather than half a range.
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return ""
        val startDate: String
        val startTime: String
        val endTime: String
        // java.time needs API 26 (O), so older devices use Joda with the same patterns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val startDateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
            // "hh" is 12-hour, so 14:05 prints as "02:05 PM" with the marker added.
            val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
            // Text that does not fit the pattern makes parse throw, and the constructor throws
            // with it.
            val startDateTime = pattern.parse(removeTrailingZero(start))
            val endDateTime = pattern.parse(removeTrailingZero(end))
            // The date comes only from start, so a slot ending on a later day still shows the
            // start date.
            startDate = startDateFormatter.format(startDateTime)
            startTime = timeFormatter.format(startDateTime)
            endTime = timeFormatter.format(endDateTime)
        } else {
            val pattern = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            val startDateFormatter = org.joda.time.format.DateTimeFormat.forPattern("dd MMM yyyy")
            val timeFormatter = org.joda.time.format.DateTimeFormat.forPattern("hh:mm a")
            val startDateTime = pattern.parseDateTime(removeTrailingZero(start))
            val endDateTime = pattern.parseDateTime(removeTrailingZero(end))
            startDate = startDateFormatter.print(startDateTime)
            startTime = timeFormatter.print(startDateTime)
            endTime = timeFormatter.print(endDateTime)
        }
        // For example, 2021-03-04 14:05:00 to 15:00:00 gives "04 Mar 2021 | 02:05 PM - 03:00 PM"
        // in an English locale.
        return "$startDate | $startTime - $endTime"
    }
}
