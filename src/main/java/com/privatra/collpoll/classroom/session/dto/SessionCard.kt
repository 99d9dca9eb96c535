/*
 * Holds one session card: session, module and class ids plus a single slot id with start and end
 * strings.
 */
package com.privatra.collpoll.classroom.session.dto

class SessionCard {
    var title: String? = null
    var type: String? = null
    var id: Int? = null
    var moduleId: Int? = null
    var classId: Int? = null
    var slotId: Int? = null
    var start: String? = null
    var end: String? = null
}
