/*
 * Enumerates three plain outcomes, SYNCED, ATTEMPTED and FAILED, carrying no data.
 */
package com.privatra.collpoll.quizv2.dto

enum class QuizAction {
    SYNCED,
    ATTEMPTED,
    FAILED
}
