/*
 * Zoom meeting data: id, join URL and password, all nullable.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

data class ZoomMeetingDTO(
    val meetingId: String?,
    val meetingUrl: String?,
    val password: String?
)
