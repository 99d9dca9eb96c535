/*
 * Same shape as SemesterResult, but carries cgpa and reExamCgpa instead.
 */
package com.privatra.collpoll.academics.studentacademics.dto

class StudentResult {
    var specialisationType: String? = null
    var specialisationName: String? = null
    var cgpa: Double? = null
    var reExamCgpa: Double? = null
}
