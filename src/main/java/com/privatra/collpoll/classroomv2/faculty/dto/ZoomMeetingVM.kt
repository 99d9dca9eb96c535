/*
 * Wraps a ZoomMeetingDTO for display. The id and URL are copied as they are, and the password is
 * folded into meetingDetails instead of being kept as its own field.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication

class ZoomMeetingVM(zoomMeetingDTO: ZoomMeetingDTO, application: CollPollApplication) :
    AndroidViewModel(application) {
    val meetingId: String?
    val meetingDetails: String?
    val meetingUrl: String?

    init {
        this.meetingId = zoomMeetingDTO.meetingId
        this.meetingDetails =
            generateMeetingDetails(zoomMeetingDTO.meetingId, zoomMeetingDTO.password)
        this.meetingUrl = zoomMeetingDTO.meetingUrl
    }

    /**
     * An id of "123" and a password of "abc" give "Id: 123\nPassword: abc". With only the password
     * the result is "Password: abc" with no newline, and with neither it is "".
     */
    private fun generateMeetingDetails(meetingId: String?, password: String?): String {
        var meetingDetails = ""
        if (!meetingId.isNullOrEmpty())
            meetingDetails += "Id: $meetingId"
        if (!password.isNullOrEmpty())
            meetingDetails += if (meetingDetails.isEmpty()) "Password: $password" else "\nPassword: $password"
        return meetingDetails
    }
}
