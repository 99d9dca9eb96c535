/*
 * Lists the three delivery modes a session can take.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

enum class SessionModes {
    IN_CLASS, ONLINE, PRE_RECORDED
}
