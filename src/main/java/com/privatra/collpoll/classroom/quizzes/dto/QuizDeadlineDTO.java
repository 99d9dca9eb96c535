package com.privatra.collpoll.classroom.quizzes.dto;

/**
 * Body of the change-deadline and publish-with-deadline-change calls: the new deadline in the
 * "yyyy-MM-dd HH:mm:ss" form Quiz reads it in.
 */
public class QuizDeadlineDTO {
    private String deadlineDateTime;

    public QuizDeadlineDTO(String deadlineDateTime) {
        this.deadlineDateTime = deadlineDateTime;
    }

    public String getDeadlineDateTime() {
        return deadlineDateTime;
    }
}
