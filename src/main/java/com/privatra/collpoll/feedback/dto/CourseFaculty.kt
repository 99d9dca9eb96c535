/*
 * Holds one faculty member's details for a course, with the feedback template assigned to them and
 * whether it was submitted.
 */
package com.privatra.collpoll.feedback.dto

data class CourseFaculty(
    var facultyUkid: Int?,
    val facultyName: String?,
    val department: String?,
    var photoUrl: String?,
    var registrationId: String?,
    var templateId: Int?,
    var templateName: String?,
    var courseFacultyTemplateId: Int?,
    var templateSubmitted: Boolean?
)
