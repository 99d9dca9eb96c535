/*
 * Holds one course's result from an exam, with matching re-exam fields. Every property is nullable
 * and starts as null, and the class implements java.io.Serializable.
 */
package com.privatra.collpoll.academics.studentacademics.dto

import java.io.Serializable

class CourseResultV2 : Serializable {
    var examId: Int? = null
    var studentUkid: Int? = null
    var courseId: Int? = null
    var courseName: String? = null
    var courseCode: String? = null
    var courseCredits: Double? = null
    var courseType: String? = null
    var termCourseId: Int? = null
    var examName: String? = null
    var marks: Double? = null
    var gradePoint: Double? = null
    var grade: String? = null
    var reExamMarks: Double? = null
    var reExamGradePoint: Double? = null
    var reExamGrade: String? = null
    /**
     * Nullable, so null is distinct from false.
     */
    var hasFailed: Boolean? = null
    var hasFailedForReExam: Boolean? = null
}
