/*
 * Records one response to a sub-question, tied to its response, sub-question and question ids,
 * with a text value, optionId and mtfAnswerId that are each nullable.
 */
package com.privatra.collpoll.quizv2.dto

class QuizSubQuestionResponseDTO {
    var id: Int? = null
    var responseId: Int? = null
    var subQuestionId: Int? = null
    var questionId: Int? = null
    var responseValue: String? = null
    var optionId: Int? = null
    var mtfAnswerId: Int? = null
}
