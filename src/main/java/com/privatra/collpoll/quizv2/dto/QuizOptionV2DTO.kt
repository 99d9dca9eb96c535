/*
 * One answer option of a question, with its text and media, marks for correct and incorrect
 * responses, and correct and selected flags.
 */
package com.privatra.collpoll.quizv2.dto

class QuizOptionV2DTO {
    var id: Int? = null
    var questionId: Int? = null
    var optionBody: String? = null
    var incorrectResponseMarks: Double? = null
    var correctResponseMarks: Double? = null
    var correct: Boolean? = null
    var selected: Boolean? = null
    var mediaId: Int? = null
    var text: String? = null
    var optionValue: Int? = null
    var mediaObject: QuizMediaDTO? = null
}
