/*
 * Groups the faculty members who teach one component of a course under its type.
 */
package com.privatra.collpoll.feedback.dto

data class CourseComponent(
    var type: String?,
    var faculties: ArrayList<CourseFaculty>?
)
