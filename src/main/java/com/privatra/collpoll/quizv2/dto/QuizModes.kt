/*
 * Enumerates three quiz modes, ATTEMPT, PREVIEW and SUMMARY, with no data or behaviour attached.
 */
package com.privatra.collpoll.quizv2.dto

enum class QuizModes {
    ATTEMPT, PREVIEW, SUMMARY
}
