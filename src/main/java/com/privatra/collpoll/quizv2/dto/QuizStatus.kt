/*
 * Pairs a quiz status value with the student's start time, kept as a raw string.
 */
package com.privatra.collpoll.quizv2.dto

class QuizStatus {
    var status: QuizStatusTypes? = null
    var studentQuizStartTime: String? = null
}
