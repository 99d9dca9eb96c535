/*
 * Holds a feedback session's identifiers, term, ordering, end date kept as a string, and status
 * flags; every property is a nullable var.
 */
package com.privatra.collpoll.feedback.dto

data class FeedbackSession(
    var sessionId: Int?,
    var sessionName: String?,
    var endDate: String?,
    var termId: Int?,
    var sessionOrder: Int?,
    var termName: String?,
    var active: Boolean?,
    var studentSubmitted: Boolean?,
    var sessionStudentId: Int?,
    var requestComponentReport: Boolean?
)
