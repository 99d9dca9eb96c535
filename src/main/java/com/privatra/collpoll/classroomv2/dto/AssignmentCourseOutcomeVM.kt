/*
 * Copies each field of an AssignmentCourseOutcome into a mutable property once, at construction.
 * Reassigning a property later leaves the source object's fields unchanged.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.AssignmentCourseOutcome

/**
 * Assignment course outcome view model
 */
class AssignmentCourseOutcomeVM(courseOutcome: AssignmentCourseOutcome, application: Application) : AndroidViewModel(application) {
    var id = courseOutcome.id
    var termCourseId = courseOutcome.termCourseId
    var code = courseOutcome.code
    var description = courseOutcome.description
    var courseOutcomeId = courseOutcome.courseOutcomeId
    /**
     * No property declares a type, so each one takes the type and nullability of the matching
     * AssignmentCourseOutcome field. Changing that field's type changes this property's type too.
     */
    var courseOutcomeDifficultyWeightage = courseOutcome.courseOutcomeDifficultyWeightage
    var assignmentDifficultyId = courseOutcome.assignmentDifficultyId
    var assignmentDifficultyLevel = courseOutcome.assignmentDifficultyLevel
    var assignmentDifficultyLevelName = courseOutcome.assignmentDifficultyLevelName
    var assignmentDifficultyLevelDescription = courseOutcome.assignmentDifficultyLevelDescription
}
