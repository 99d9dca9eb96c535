/*
 * Lists three answer-visibility choices as plain constants with no extra data.
 */
package com.privatra.collpoll.quizv2.dto

enum class QuizAnswerVisibility {
    PUBLISH_ON_DEMAND,
    SHOW_IMMEDIATELY_AFTER_SUBMISSION,
    PUBLISH_AFTER_DEADLINE
}
