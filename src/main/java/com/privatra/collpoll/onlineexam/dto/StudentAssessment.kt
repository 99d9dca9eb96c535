/*
 * Mutable data holder for one assessment entry: every field is nullable and starts null, and the
 * date-time values are plain strings.
 */
package com.privatra.collpoll.onlineexam.dto

class StudentAssessment {
    var studentAssessmentStartTime: String? = null
    var startDatetime: String? = null
    var closingDatetime: String? = null
    var id: Int? = null
    var courseName: String? = null
    var scheduleName: String? = null
    var duration: String? = null
    var studentAttemptedAssessment: Boolean? = null
    var allowMobileExam: Boolean? = null
}
