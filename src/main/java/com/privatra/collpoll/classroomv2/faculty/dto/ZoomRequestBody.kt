/*
 * Request payload for creating a Zoom meeting, all fields nullable.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

data class ZoomRequestBody(
    val startDateTime: String?,
    val endDateTime: String?,
    val componentType: String?,
    val topic: String?
)
