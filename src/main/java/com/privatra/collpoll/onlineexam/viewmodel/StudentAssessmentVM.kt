/*
 * Presents one scheduled assessment for a student: the schedule, course, timing, attempt and
 * mobile-permission fields are copied from a StudentAssessment once at construction, and the
 * isToday flag is supplied by the caller rather than by the DTO.
 */
package com.privatra.collpoll.onlineexam.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.onlineexam.dto.StudentAssessment

class StudentAssessmentVM(
    studentAssessment: StudentAssessment,
    isToday: Boolean,
    application: Application
) : AndroidViewModel(application) {

    var id: Int? = null
    var scheduleName: String? = null
    var courseName: String? = null
    var startDatetime: String? = null
    var closingDatetime: String? = null
    var duration: String? = null
    var studentAssessmentStartTime: String? = null
    var studentAttemptedAssessment: Boolean? = null
    var allowMobileExam: Boolean? = null
    /**
     * Nullable type, but init always sets it from the non-null constructor argument.
     */
    var isToday: Boolean? = null

    init {
        id = studentAssessment.id
        scheduleName = studentAssessment.scheduleName
        courseName = studentAssessment.courseName
        startDatetime = studentAssessment.startDatetime
        closingDatetime = studentAssessment.closingDatetime
        duration = studentAssessment.duration
        studentAssessmentStartTime = studentAssessment.studentAssessmentStartTime
        studentAttemptedAssessment = studentAssessment.studentAttemptedAssessment
        allowMobileExam = studentAssessment.allowMobileExam
        // The this. prefix is needed because the constructor parameter of the same name shadows
        // the property.
        this.isToday = isToday
    }
}
