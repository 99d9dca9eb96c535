/*
 * Wraps a single nullable session id.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

data class SessionResponse(
    val sessionId: Int?
)
