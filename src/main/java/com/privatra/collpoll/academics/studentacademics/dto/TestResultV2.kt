/*
 * Describes one test's result: its type, mark bounds and weightage, plus the marks and grade
 * obtained.
 */
package com.privatra.collpoll.academics.studentacademics.dto

class TestResultV2 {
    var typeId: Int? = null
    var typeName: String? = null
    var schemaCompositionId: Int? = null
    var type: String? = null
    var maximumMarks: Double? = null
    var minimumMarks: Double? = null
    var weightage: Int? = null
    var marks: Double? = null
    var grade: String? = null
    /**
     * Nullable, so null is distinct from false.
     */
    var isAttended: Boolean? = null
    var isPassed: Boolean? = null
    var isDefault: Boolean? = null
}
