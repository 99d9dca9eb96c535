/*
 * Wraps a DifficultyLevel for the selection list by reading its fields once in the constructor. It
 * adds isSelected, the row flag that SingleSelectionViewModel flips and DifficultyLevelViewHolder
 * binds.
 */
package com.privatra.collpoll.classroom.courseoutcome.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.DifficultyLevel

class DifficultyLevelVM(difficultyLevel : DifficultyLevel, application: Application) :
    AndroidViewModel(application) {
    /**
     * False by default, and set true for a preselected level placed at the top.
     */
    var isSelected = false
    var id: Int? = null
    var collegeId: Int? = null
    var level: String? = null
    var name: String? = null
    var description: String? = null
    var weightage: Int? = null
    var isDeleted: Boolean? = null

    init {
        id = difficultyLevel.id
        collegeId = difficultyLevel.collegeId
        level = difficultyLevel.level
        name = difficultyLevel.name
        description = difficultyLevel.description
        weightage = difficultyLevel.weightage
        isDeleted = difficultyLevel.isDeleted
    }

}
