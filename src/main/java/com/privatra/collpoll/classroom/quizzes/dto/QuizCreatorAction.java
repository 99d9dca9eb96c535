/*
 * Actions a quiz creator can take; Quiz.getCreatorStatus labels each one.
 */
package com.privatra.collpoll.classroom.quizzes.dto;

public enum QuizCreatorAction {
    PUBLISH,
    PUBLISH_WITH_DEADLINE_CHANGE,
    CLOSE_AND_DECLARE_RESULTS,
    CLOSE,
    DECLARE_RESULTS,
    NONE
}
