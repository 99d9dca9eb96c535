/*
 * Holds one match-the-columns answer, linked to its question by questionId, with media given as an
 * id and as an object.
 */
package com.privatra.collpoll.quizv2.dto

class QuizMtfAnswerDTO {
    var id: Int? = null
    var questionId: Int? = null
    var mtfAnswer: String? = null
    var mediaId: Int? = null
    var mediaObject: QuizMediaDTO? = null
}
