/*
 * Wraps a list of classroom sessions with a nullable list count.
 */
package com.privatra.collpoll.classroom.session.dto

class ClassroomSessionDTO {
    var sessions: ArrayList<ClassroomSession>? = null
    var listCount: Int? = null
}
