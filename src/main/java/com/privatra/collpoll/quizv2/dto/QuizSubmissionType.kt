/*
 * Distinguishes an AUTO submission from a MANUAL one; no other values exist.
 */
package com.privatra.collpoll.quizv2.dto

enum class QuizSubmissionType {
    AUTO,
    MANUAL
}
