/*
 * Describes one time slot and its online details. Every field defaults to null, so a caller can
 * supply any subset.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

data class SessionSlotDTO(
    val id: Int? = null,
    val start: String? = null,
    val end: String? = null,
    val cancelled: Boolean? = null,
    val online: Boolean? = null,
    val onlineService: String? = null,
    val onlineClassUrl: String? = null,
    val onlineClassDetails: String? = null
)
