/*
 * Describes one sub-question of a question: its text, marks and negative marks, optional media,
 * and nested lists of answer keys and recorded responses.
 */
package com.privatra.collpoll.quizv2.dto

class QuizSubQuestionDTO {
    var id: Int? = null
    var questionId: Int? = null
    var mtfQuestion: String? = null
    var answerKeys: ArrayList<QuizSubQuestionAnswerDTO>? = null
    var marks: Double? = null
    var negativeMarks: Double? = null
    var mediaId: Int? = null
    var subQuestionResponses: ArrayList<QuizSubQuestionResponseDTO>? = null
    var blankNumber: Int? = null
    var mediaObject: QuizMediaDTO? = null
}
