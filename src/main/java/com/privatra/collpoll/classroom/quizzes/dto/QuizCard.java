/*
 * Carries the summary of one quiz as an entry in QuizListsDTO's lists, with the participant's
 * progress flags and timed-quiz fields. Unlike Quiz, it has no question list, no derived actions
 * or labels, and is not Serializable. Most fields are only read through getters, and only
 * creatorAction and userSubmissionSummary have setters.
 */
package com.privatra.collpoll.classroom.quizzes.dto;

import com.privatra.collpoll.feedmanagement.dto.ResponseSummary;

public class QuizCard {
    /**
     * This field and the others without an access modifier (classId, creatorUkid, description, id,
     * questionId, title) are package-private, so code in this package can assign them without
     * setters.
     */
    AnswerVisibility answerVisibility;
    Integer classId;
    private QuizCreatorAction creatorAction;
    Integer creatorUkid;
    private String deadlineDateTime;
    private String resultsDeclaredDateTime;
    String description;
    Integer id;
    private boolean hasUserParticipated;
    /**
     * Fields that Quiz lacks: whether the quiz is timed, and whether and when the participant
     * started it.
     */
    private boolean timeBasedQuiz;
    private Integer participants;
    private Integer totalParticipants;
    private String modifiedTimestamp;
    private String participantStatus;
    private String publishDateTime;
    /**
     * Kept as text; nothing in this class parses it, unlike Quiz's deadline.
     */
    private String studentQuizStartTime;
    private boolean studentStartedQuiz;
    private boolean published;
    Integer questionId;
    private boolean resultDeclared;
    private boolean studentFinalSubmission;
    private boolean submissionsClosed;
    String title;
    private boolean canExtendDeadline;
    private ResponseSummary userSubmissionSummary;

    public AnswerVisibility getAnswerVisibility() {
        return answerVisibility;
    }

    public Integer getClassId() {
        return classId;
    }

    public QuizCreatorAction getCreatorAction() {
        return creatorAction;
    }

    public Integer getCreatorUkid() {
        return creatorUkid;
    }

    public String getDeadlineDateTime() {
        return deadlineDateTime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getModifiedTimestamp() {
        return modifiedTimestamp;
    }

    public String getParticipantStatus() {
        return participantStatus;
    }

    public Integer getParticipants() {
        return participants;
    }

    public String getPublishDateTime() {
        return publishDateTime;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getResultsDeclaredDateTime() {
        return resultsDeclaredDateTime;
    }

    public String getStudentQuizStartTime() {
        return studentQuizStartTime;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalParticipants() {
        return totalParticipants;
    }

    public ResponseSummary getUserSubmissionSummary() {
        return userSubmissionSummary;
    }

    public boolean isCanExtendDeadline() {
        return canExtendDeadline;
    }

    public boolean isHasUserParticipated() {
        return hasUserParticipated;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isResultDeclared() {
        return resultDeclared;
    }

    public boolean isStudentFinalSubmission() {
        return studentFinalSubmission;
    }

    public boolean isStudentStartedQuiz() {
        return studentStartedQuiz;
    }

    public boolean isSubmissionsClosed() {
        return submissionsClosed;
    }

    public boolean isTimeBasedQuiz() {
        return timeBasedQuiz;
    }

    public void setCreatorAction(QuizCreatorAction creatorAction) {
        this.creatorAction = creatorAction;
    }

    public void setUserSubmissionSummary(ResponseSummary userSubmissionSummary) {
        this.userSubmissionSummary = userSubmissionSummary;
    }
}
