/*
 * Exposes a TestResultV2's values through an AndroidViewModel, copying all twelve of its
 * properties once, at construction.
 */
package com.privatra.collpoll.academics.studentacademics.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The Application goes only to the superclass, and testResult is read in init but not stored.
 */
class TestResultVM(testResult: TestResultV2, application: Application) : AndroidViewModel(application) {
    var marks: Double? = null
    var grade: String? = null
    var isAttended: Boolean? = null
    var isPassed: Boolean? = null
    var isDefault: Boolean? = null
    var typeId: Int? = null
    var typeName: String? = null
    var schemaCompositionId: Int? = null
    var type: String? = null
    var maximumMarks: Double? = null
    var minimumMarks: Double? = null
    var weightage: Int? = null

    /**
     * Runs after the null property initializers, so these values win. Later reassignments on
     * testResult don't reach these fields.
     */
    init {
        this.typeId = testResult.typeId
        this.typeName = testResult.typeName
        this.schemaCompositionId = testResult.schemaCompositionId
        this.type = testResult.type
        this.maximumMarks = testResult.maximumMarks
        this.minimumMarks = testResult.minimumMarks
        this.weightage = testResult.weightage
        this.marks = testResult.marks
        this.grade = testResult.grade
        this.isAttended = testResult.isAttended
        this.isPassed = testResult.isPassed
        this.isDefault = testResult.isDefault
    }
}
