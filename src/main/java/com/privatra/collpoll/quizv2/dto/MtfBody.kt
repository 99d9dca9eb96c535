/*
 * Pairs a sub-question id with a list of chosen answer ids.
 */
package com.privatra.collpoll.quizv2.dto

class MtfBody {

    var subQuestionId: Int? = null

    var mtfAnswerIds: ArrayList<Int>? = null
}
