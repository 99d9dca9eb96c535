/*
 * Data class for one request log entry; all eight nullable properties drive equals, hashCode and
 * copy.
 */
package com.privatra.collpoll.campushelpcenter.dto

data class CHCRequestLog(
    var id: Int?,
    var requestId: Int?,
    var status: String?,
    var workCentreId: Int?,
    var assigneeUkid: Int?,
    var assignedByUkid: Int?,
    val createdOn: String?,
    var serviceEscalationId: Int?
)
