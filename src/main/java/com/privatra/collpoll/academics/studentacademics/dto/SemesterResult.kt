/*
 * Pairs a specialisation's type and name with its sgpa and reExamSgpa.
 */
package com.privatra.collpoll.academics.studentacademics.dto

class SemesterResult {
    var specialisationType: String? = null
    var specialisationName: String? = null
    var sgpa: Double? = null
    var reExamSgpa: Double? = null
}
