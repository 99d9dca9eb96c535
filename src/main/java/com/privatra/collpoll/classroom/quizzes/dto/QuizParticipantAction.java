/*
 * Next steps for a participant, chosen by Quiz.getQuizAction from its flags.
 */
package com.privatra.collpoll.classroom.quizzes.dto;

public enum QuizParticipantAction {
    ATTEMPT_QUIZ,
    VIEW_RESULT,
    VIEW_SUBMISSION,
    VIEW_ANSWERS,
    NONE
}
