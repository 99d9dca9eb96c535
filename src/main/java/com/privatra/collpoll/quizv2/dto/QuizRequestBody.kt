/*
 * Carries one answer to the question named by questionId, either as the untyped answer value or
 * through the typed lists and numericalAnswer string.
 */
package com.privatra.collpoll.quizv2.dto

class QuizRequestBody {
    var questionId: Int? = null
    var answer: Any? = null
    var multipleCorrectOptions: ArrayList<Int>? = null
    var fillUps: ArrayList<FillUpBody>? = null
    var mtfs: ArrayList<MtfBody>? = null
    var mediaIds: ArrayList<Int>? = null
    var numericalAnswer: String? = null
}
