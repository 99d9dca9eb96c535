/*
 * Holds the full details of one session as nullable mutable fields, covering its text, order,
 * timings, faculty and class ids, online class information, attendance and completion flags, and
 * lists of topic-level outcomes, resources and resource ids.
 */
package com.privatra.collpoll.classroom.session.dto

import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroom.dto.ClassroomTLO

/**
 * Declared open, so other classes can extend it and inherit these fields.
 */
open class SessionDetail {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var moduleId: Int? = null
    var slotId: Int? = null
    var sessionOrder: Int? = null
    var start: String? = null
    var end: String? = null
    var lessonTimings: String? = null
    var facultyId: Int? = null
    var classId: Int? = null
    var onlineClassId: String? = null
    var onlineClassUrl: String? = null
    var onlineClassDetails: String? = null
    var onlineService: String? = null
    var type: String? = null
    var requiresAttendance: Boolean? = null
    var attendanceTaken: Boolean? = null
    var sessionTopicLevelOutcomesList: ArrayList<ClassroomTLO>? = null
    var resources: ArrayList<ClassroomResource>? = null
    var removeResourceIds: ArrayList<Int>? = null
    var completed: Boolean? = null
    var online: Boolean? = null
}
