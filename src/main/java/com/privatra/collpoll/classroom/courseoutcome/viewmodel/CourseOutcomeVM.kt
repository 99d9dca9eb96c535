/*
 * Wraps a CourseOutcome for display in the selection list. The constructor reads each field of the
 * transfer object once into mutable properties. isSelected adds a per-row flag that
 * SingleSelectionViewModel sets and flips, and that the row binding reads.
 */
package com.privatra.collpoll.classroom.courseoutcome.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.CourseOutcome

class CourseOutcomeVM(courseOutcome : CourseOutcome, application: Application) :
    AndroidViewModel(application) {

    /**
     * Starts false. SingleSelectionViewModel sets it true for a preselected item placed at index
     * 0, and flips it when that row is tapped.
     */
    var isSelected = false
    var id: Int? = null
    var termCourseId: Int? = null
    var code: String? = null
    var description: String? = null
    var difficultyLevelId: Int? = null
    var collegeId: Int? = null
    var level: String? = null
    var name: String? = null
    var difficultyDescription: String? = null
    var weightage: Int? = null
    var mappedToPO: Boolean? = null
    var mappedToTLO: Boolean? = null

    /**
     * Values are read once here, so later changes to courseOutcome's properties do not show up in
     * this object.
     */
    init {
        id = courseOutcome.id
        termCourseId = courseOutcome.termCourseId
        code = courseOutcome.code
        description = courseOutcome.description
        difficultyLevelId = courseOutcome.difficultyLevelId
        collegeId = courseOutcome.collegeId
        level = courseOutcome.level
        name = courseOutcome.name
        difficultyDescription = courseOutcome.difficultyDescription
        weightage = courseOutcome.weightage
        mappedToPO = courseOutcome.mappedToPO
        mappedToTLO = courseOutcome.mappedToTLO
    }

}
