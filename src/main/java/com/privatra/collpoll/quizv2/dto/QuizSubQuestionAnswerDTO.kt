/*
 * Holds one answer key of a sub-question, linking subQuestionId to a text key or an mtfAnswerId.
 */
package com.privatra.collpoll.quizv2.dto

class QuizSubQuestionAnswerDTO {
    var id: Int? = null
    var subQuestionId: Int? = null
    var answerKey: String? = null
    var mtfAnswerId: Int? = null
}
