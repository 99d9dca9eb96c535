/*
 * Holds a text answer together with the sub-question id it answers.
 */
package com.privatra.collpoll.quizv2.dto

class FillUpBody {

    var subQuestionId: Int? = null
    var answer: String? = null
}
