/*
 * Describes a grade sheet entry; all four properties are nullable, defaulting null.
 */
package com.privatra.collpoll.academics.studentacademics.dto

class GradeSheetDTO {
    var termName: String? = null
    var encodedGradesheedId: String? = null
    var generatedTimestamp: String? = null
    var isDuplicate: Boolean? = null
}
