/*
 * Carries a score summary of marks and question counts, all nullable and null until set.
 */
package com.privatra.collpoll.quizv2.dto

class QuizMarksDTO {
    var totalMarks: Double? = null
    var totalQuestions: Int? = null
    var questionsAttempted: Int? = null
    var marksScored: Double? = null
}
