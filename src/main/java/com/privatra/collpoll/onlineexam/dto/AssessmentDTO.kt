/*
 * Groups a student's assessments into previous, today and upcoming lists, alongside the college's
 * current time.
 */
package com.privatra.collpoll.onlineexam.dto

import java.util.ArrayList

class AssessmentDTO {
    var previousAssessments: ArrayList<StudentAssessment>? = null
    var todayAssessments: ArrayList<StudentAssessment>? = null
    var upcomingAssessments: ArrayList<StudentAssessment>? = null
    var collegeCurrentTime: String? = null
}
