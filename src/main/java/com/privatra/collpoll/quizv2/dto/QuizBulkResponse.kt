/*
 * Holds a question id and its success value, kept as a string.
 */
package com.privatra.collpoll.quizv2.dto

class QuizBulkResponse {
    var questionId: Int? = null
    var success: String? = null

}
