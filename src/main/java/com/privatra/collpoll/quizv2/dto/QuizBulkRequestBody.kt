/*
 * Wraps a nullable list of per-question bulk request entries.
 */
package com.privatra.collpoll.quizv2.dto

class QuizBulkRequestBody {

    var quizQuestionsResponse: ArrayList<QuizBulkRequest>? = null
}
