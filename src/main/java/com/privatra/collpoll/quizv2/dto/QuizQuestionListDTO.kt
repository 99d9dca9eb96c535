/*
 * Bundles question counts with two nullable lists of the same question type, one for questions and
 * one for responses.
 */
package com.privatra.collpoll.quizv2.dto

class QuizQuestionListDTO {
    var attemptedQuestions: Int? = null
    var totalQuestions: Int? = null
    var questions: MutableList<QuizQuestionV2DTO>? = null
    var responses: MutableList<QuizQuestionV2DTO>? = null
}
