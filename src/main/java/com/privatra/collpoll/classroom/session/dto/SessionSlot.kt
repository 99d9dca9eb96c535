/*
 * Holds one time slot of a session: its id and its start and end strings.
 */
package com.privatra.collpoll.classroom.session.dto

class SessionSlot {
    var id: Int? = null
    var start: String? = null
    var end: String? = null
}
