/*
 * Immutable record of one session resource, with every field nullable.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

data class SessionResource(
    val weblinkId: Long?,
    val urlName: String?,
    val weblink: String?,
    val mediaId: Int?,
    val documentId: Int?
)
