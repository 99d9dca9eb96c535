/*
 * Extends SessionDetail with a video link and media, cancellation and notification flags, and who
 * requested and performed online attendance sync and when. Every added field starts as null.
 */
package com.privatra.collpoll.classroomv2.dto

import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroom.session.dto.SessionDetail

class SessionDetailDTO : SessionDetail() {
    var videoLink: String? = null
    var videoMedia: ClassroomResource? = null
    var cancelled: Boolean? = null
    var sendNotification: Boolean? = null
    var onlineClassAttendanceSyncTimestamp: String? = null
    var onlineClassAttendanceSyncBy: String? = null
    var onlineClassAttendanceSyncRequestedTimestamp: String? = null
    var onlineClassAttendanceSyncRequestedBy: String? = null
}
