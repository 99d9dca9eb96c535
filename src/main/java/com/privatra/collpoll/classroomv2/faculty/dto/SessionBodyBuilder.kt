/*
 * Collects a session's fields one at a time in nullable mutable properties and turns them into a
 * CreateSessionBody on request. Callers set the properties and call getCreateSessionBody. They can
 * call resetSessionBody to clear the state before reusing the same builder for another session.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

class SessionBodyBuilder {
    var classId: Int? = null
    var moduleId: Int? = null
    var facultyId: Int? = null
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var start: String? = null
    var end: String? = null
    var sessionOrder: Int? = null
    var requiresAttendance: Boolean? = null
    var sendNotification: Boolean? = null
    var sendEmail: Boolean? = null
    var videoMedia: SessionResource? = null
    var videoLink: String? = null
    var onlineClassUrl: String? = null
    var onlineClassDetails: String? = null
    var onlineClassId: String? = null
    var onlineService: String? = null
    var sessionTopicLevelOutcomesList: java.util.ArrayList<SessionTLO>? = null
    var resources: java.util.ArrayList<SessionResource>? = null
    var slotId: Int? = null

    fun getCreateSessionBody(): CreateSessionBody {
        // The arguments are positional, so their order must match CreateSessionBody's constructor.
        // classId is sent as text, and a null classId becomes the string "null" through Kotlin's
        // toString. A missing videoMedia is replaced by a SessionResource whose five fields are
        // all null.
        return CreateSessionBody(
            classId.toString(),
            moduleId,
            facultyId,
            title,
            description,
            type,
            start,
            end,
            sessionOrder,
            requiresAttendance,
            sendNotification,
            sendEmail,
            onlineClassUrl,
            onlineClassDetails,
            onlineClassId,
            onlineService,
            // null and empty lists are both sent as a fresh empty list
            sessionTopicLevelOutcomesList?.takeIf { it.isNotEmpty() } ?: ArrayList(),
            resources?.takeIf { it.isNotEmpty() } ?: ArrayList(),
            videoLink,
            videoMedia ?: SessionResource(null, null, null, null, null),
            slotId
        )
    }

    /**
     * Sets all twenty-one properties back to null. Until fields are set again,
     * getCreateSessionBody sends empty lists and an all-null video resource.
     */
    fun resetSessionBody() {
        classId = null
        moduleId = null
        facultyId = null
        title = null
        description = null
        type = null
        start = null
        end = null
        sessionOrder = null
        requiresAttendance = null
        sendNotification = null
        sendEmail = null
        videoMedia = null
        videoLink = null
        onlineClassUrl = null
        onlineClassDetails = null
        onlineClassId = null
        onlineService = null
        sessionTopicLevelOutcomesList = null
        resources = null
        slotId = null
    }
}
