/*
 * Holds a course's feedback data and its component list; every property is a nullable, mutable
 * var.
 */
package com.privatra.collpoll.feedback.dto

data class FeedbackCourse(
    var courseId: Int?,
    var courseName: String?,
    var courseCode: String?,
    var isExpanded: Boolean?,
    var sessionSubmitted: Boolean?,
    var components: ArrayList<CourseComponent>?
)
