/*
 * Pairs a question id with the request body sent as its response.
 */
package com.privatra.collpoll.quizv2.dto

class QuizBulkRequest {
    var questionId: Int? = null
    var responseObject: QuizRequestBody? = null

}
