/*
 * Bundles a request log with the user cards of its assignee and the user who assigned it.
 */
package com.privatra.collpoll.campushelpcenter.dto

data class WorkCentreLog(
    var requestLog: CHCRequestLog?,
    var assigneeUser: UserCard?,
    var assignedByUser: UserCard?
)
