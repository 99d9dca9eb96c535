/*
 * Holds one session card's fields for display and turns its start and end timestamps into a
 * readable time range. The constructor copies each field from the given SessionCard once.
 * readableTime is worked out again on every read from the current start and end values, so
 * changing those fields later changes the text it returns.
 */
package com.privatra.collpoll.classroom.session.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.session.dto.SessionCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SessionCardVM(session: SessionCard, application: Application) : AndroidViewModel(application) {
    var id: Int? = session.id
    var classId: Int? = session.classId
    var moduleId: Int? = session.moduleId
    var title: String? = session.title
    var type: String? = session.type
    var slotId: Int? = session.slotId
    var start: String? = session.start
    var end: String? = session.end

    /**
     * Both times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern. For example, 09:00 and 10:30
     * on the same day give "<date>, <weekday> 09:00 AM to 10:30 AM". A null or badly formatted
     * time throws, and the catch below turns that into an empty string.
     */
    val readableTime: String
        get() {
            var timeString: String? = null
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateTime = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            try {
                val startDate: Date? = format.parse(start)
                val endDate: Date? = format.parse(end)
                // Comparing only the yyyyMMdd text ignores the time of day, so a session that
                // crosses midnight takes the two-date branch.
                val isSameDate = dateTime.format(startDate) == dateTime.format(endDate)
                if (isSameDate) {
                    // Output uses Locale.ENGLISH, so month and weekday names stay in English
                    // whatever the device locale is.
                    val formattedDate = SimpleDateFormat("dd MMM yyyy, EEE", Locale.ENGLISH).format(startDate)
                    val startTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(startDate)
                    val endTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(endDate)
                    timeString = String.format(Locale.getDefault(), "%s %s to %s", formattedDate, startTime,
                            endTime)
                } else {
                    val startDateTime = SimpleDateFormat("dd MMM yyyy, EEE", Locale.ENGLISH).format(startDate)
                    val endDateTime = SimpleDateFormat("dd MMM yyyy, EEE", Locale.ENGLISH).format(endDate)
                    val startTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(startDate)
                    val endTime = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(endDate)
                    // When the days differ, each end shows its own date, as "<start date> <start
                    // time> to <end date> <end time>".
                    timeString = String.format(Locale.getDefault(), "%s %s to %s %s", startDateTime, startTime,
                            endDateTime, endTime)
                }
            } catch (ex: Exception) {
                // Unparseable or missing times yield an empty string
            }
            return timeString ?: ""

        }

}
