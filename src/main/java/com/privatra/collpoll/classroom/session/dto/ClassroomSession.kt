/*
 * Holds one classroom session as nullable fields, including its list of time slots.
 */
package com.privatra.collpoll.classroom.session.dto

class ClassroomSession {
    var id: Int? = null
    var title: String? = null
    var type: String? = null
    var moduleId: Int? = null
    var classId: Int? = null
    var slotList: ArrayList<SessionSlot>? = null
}
