/*
 * Options for when participants are shown scores and correct answers.
 */
package com.privatra.collpoll.classroom.quizzes.dto;

public enum AnswerVisibility {
    PUBLISH_ON_DEMAND,
    SHOW_IMMEDIATELY_AFTER_SUBMISSION,
    PUBLISH_AFTER_DEADLINE
}
