/*
 * Wraps one SessionDetailDTO as an AndroidViewModel. The constructor copies each scalar field
 * straight across and converts the nested resources, topic level outcomes and video media into
 * their own view models, each given this view model's Application. Right after construction,
 * resources and sessionTopicLevelOutcomesList are non-null but possibly empty, while videoMedia
 * stays null when the DTO has none. getReadableTime later turns the start and end strings into one
 * display line, using a shorter form when both fall on the same calendar day. The DTO itself is
 * not kept; only the copied values are.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroom.dto.ClassroomTLO
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import java.text.SimpleDateFormat
import java.util.Locale

class SessionDetailVM(sessionDetailDTO: SessionDetailDTO, application: Application) : AndroidViewModel(application) {
    var id: Int? = null

    var classId: Int? = null

    var moduleId: Int? = null

    var facultyId: Int? = null

    var slotId: Int? = null

    var title: String? = null

    var description: String? = null

    var start: String? = null

    var end: String? = null

    var type: String? = null

    var completed: Boolean? = null

    var cancelled: Boolean? = null

    var online: Boolean? = null

    var sessionOrder: Int? = null

    var requiresAttendance: Boolean? = null

    var attendanceTaken: Boolean? = null

    var onlineService: String? = null

    var onlineClassUrl: String? = null

    var onlineClassDetails: String? = null

    var onlineClassId: String? = null

    var lessonTimings: String? = null

    var resources: ArrayList<ClassroomResourceVM>? = null

    var removeResourceIds: ArrayList<Int>? = null

    var sessionTopicLevelOutcomesList: ArrayList<TopicLevelOutcomeVM>? = null

    var onlineClassAttendanceSyncTimestamp: String? = null

    var onlineClassAttendanceSyncBy: String? = null

    var onlineClassAttendanceSyncRequestedTimestamp: String? = null

    var onlineClassAttendanceSyncRequestedBy: String? = null

    var videoLink: String? = null

    var sendNotification: Boolean? = null

    var videoMedia: ClassroomResourceVM? = null


    init {
        id = sessionDetailDTO.id
        classId = sessionDetailDTO.classId
        moduleId = sessionDetailDTO.moduleId
        facultyId = sessionDetailDTO.facultyId
        slotId = sessionDetailDTO.slotId
        title = sessionDetailDTO.title
        description = sessionDetailDTO.description
        start = sessionDetailDTO.start
        end = sessionDetailDTO.end
        type = sessionDetailDTO.type
        completed = sessionDetailDTO.completed
        cancelled = sessionDetailDTO.cancelled
        online = sessionDetailDTO.online
        sessionOrder = sessionDetailDTO.sessionOrder
        requiresAttendance = sessionDetailDTO.requiresAttendance
        attendanceTaken = sessionDetailDTO.attendanceTaken
        onlineService = sessionDetailDTO.onlineService
        onlineClassUrl = sessionDetailDTO.onlineClassUrl
        onlineClassDetails = sessionDetailDTO.onlineClassDetails
        onlineClassId = sessionDetailDTO.onlineClassId
        lessonTimings = sessionDetailDTO.lessonTimings
        resources = getResources(sessionDetailDTO.resources)
        // Unlike the other lists, this is the DTO's own list reference with no conversion, so it
        // can still be null.
        removeResourceIds = sessionDetailDTO.removeResourceIds
        sessionTopicLevelOutcomesList = getTLO(sessionDetailDTO.sessionTopicLevelOutcomesList)

        onlineClassAttendanceSyncTimestamp = sessionDetailDTO.onlineClassAttendanceSyncTimestamp
        onlineClassAttendanceSyncBy = sessionDetailDTO.onlineClassAttendanceSyncBy
        onlineClassAttendanceSyncRequestedTimestamp = sessionDetailDTO.onlineClassAttendanceSyncRequestedTimestamp
        onlineClassAttendanceSyncRequestedBy = sessionDetailDTO.onlineClassAttendanceSyncRequestedBy
        videoLink = sessionDetailDTO.videoLink
        sendNotification = sessionDetailDTO.sendNotification
        videoMedia = getVideoInfo(sessionDetailDTO.videoMedia)
    }

    /**
     * Wraps each ClassroomTLO's topicLevelOutcome, not the ClassroomTLO itself, in a
     * TopicLevelOutcomeVM and keeps the input order; null or empty input gives an empty list.
     */
    private fun getTLO(tlos: ArrayList<ClassroomTLO>?): ArrayList<TopicLevelOutcomeVM> {
        val list = ArrayList<TopicLevelOutcomeVM>()
        if (!tlos.isNullOrEmpty()) {
            for (tlo in tlos) {
                list.add(TopicLevelOutcomeVM(tlo.topicLevelOutcome, getApplication()))
            }
        }
        return list
    }

    /**
     * Returns an empty string when start or end is null or does not match yyyy-MM-dd HH:mm:ss,
     * because both the !! failures and parse failures land in the catch below.
     */
    fun getReadableTime(): String {
        var readableTime = ""
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Used only to compare calendar days: both instants are formatted as yyyyMMdd in the
        // default time zone and the strings are compared, which ignores the time of day.
        val dateformat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        try {
            val startDate = inputFormat.parse(start!!)
            val endDate = inputFormat.parse(end!!)
            if (dateformat.format(startDate!!) == dateformat.format(endDate!!)) {
                // Month names, weekday names and the AM/PM marker are fixed to English whatever
                // the device locale, while parsing above uses the default locale.
                val datePrint = SimpleDateFormat("dd MMM yyyy, EEE", Locale.ENGLISH).format(startDate)
                val startTimeText = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(startDate)
                val endTimeText = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(endDate)
                // Same day: a start of 09:00:00 and an end of 10:30:00 print the date once,
                // followed by "09:00 AM to 10:30 AM".
                readableTime = String.format(Locale.getDefault(), "%s %s to %s", datePrint, startTimeText, endTimeText)
            } else {
                val startDateText = SimpleDateFormat("dd MMM yyyy, EEE", Locale.ENGLISH).format(startDate)
                val endDateText = SimpleDateFormat("dd MMM yyyy, EEE", Locale.ENGLISH).format(endDate)
                val startTimeText = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(startDate)
                val endTimeText = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(endDate)
                // Different days: each time follows its own date, as in "<start date> 11:00 PM to
                // <end date> 01:00 AM" for a session that crosses midnight.
                readableTime = String.format(Locale.getDefault(), "%s %s to %s %s", startDateText, startTimeText, endDateText, endTimeText)
            }
        } catch (e: Exception) {
            readableTime = ""
        }
        return readableTime
    }

    private fun getResources(resources: ArrayList<ClassroomResource>?): ArrayList<ClassroomResourceVM> {
        val list = ArrayList<ClassroomResourceVM>()
        if (!resources.isNullOrEmpty()) {
            for (resource in resources) {
                list.add(ClassroomResourceVM(resource, getApplication()))
            }
        }
        return list
    }

    /**
     * Returns null for a null resource so videoMedia stays absent; otherwise the resource is
     * wrapped the same way as the entries of resources.
     */
    private fun getVideoInfo(resource: ClassroomResource?): ClassroomResourceVM? {
        resource?.let {
            return ClassroomResourceVM(resource, getApplication())
        }
        return null
    }


}
