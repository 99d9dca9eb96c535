/*
 * One term's report, nesting SemesterResult entries under sgpa and CourseResultV2 entries under
 * courses; both lists are null until assigned.
 */
package com.privatra.collpoll.academics.studentacademics.dto

import java.util.ArrayList

class StudentTermResultReportV2 {
    var resultPublishedType: String? = null
    var termId: Int? = null
    var termName: String? = null
    var sgpa: ArrayList<SemesterResult>? = null
    var reExamGpa: Double? = null
    var examId: Int? = null
    var courses: ArrayList<CourseResultV2>? = null
}
