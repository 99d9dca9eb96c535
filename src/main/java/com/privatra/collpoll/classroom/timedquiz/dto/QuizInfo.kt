/*
 * Pairs a nullable quiz id with a final-submission flag that defaults to true.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

class QuizInfo {
    var quizId: Int? = null
    var studentFinalSubmission: Boolean = true
}
