/*
 * Copies minimum and maximum marks from an AssignmentMark once, at construction. Reassigning them
 * never changes the source object's fields.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.AssignmentMark

/**
 * Assignment Mark view model
 */
class AssignmentMarkVM(assignmentMark: AssignmentMark, application: Application) : AndroidViewModel(application) {
    var minimumMarks = assignmentMark.minimumMarks
    var maximumMarks = assignmentMark.maximumMarks
}
