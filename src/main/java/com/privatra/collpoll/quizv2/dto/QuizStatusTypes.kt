/*
 * Lists the three values that QuizStatus.status can hold.
 */
package com.privatra.collpoll.quizv2.dto

enum class QuizStatusTypes {
    ATTEMPTED, NOT_ATTEMPTED, SUBMITTED
}
