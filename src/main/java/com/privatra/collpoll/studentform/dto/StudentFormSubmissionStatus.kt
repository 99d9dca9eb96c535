/*
 * Holds who submitted, when and whether submitted, plus an optional student status defaulting to
 * null.
 */
package com.privatra.collpoll.studentform.dto

data class StudentFormSubmissionStatus (
    var submittedBy: Int?,
    var submittedTimestamp: String?,
    var formSubmitted: Boolean?,
    var studentStatus: StudentFormStudentStatus? = null
)
