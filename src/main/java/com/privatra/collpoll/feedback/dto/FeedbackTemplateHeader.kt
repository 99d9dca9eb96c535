/*
 * Carries five nullable, mutable header values; data class equality compares all of them.
 */
package com.privatra.collpoll.feedback.dto

data class FeedbackTemplateHeader (
    var type: String?,
    var facultyName: String?,
    var facultyPhoto: String?,
    var submitted: Boolean?,
    var endTime: String?
)
