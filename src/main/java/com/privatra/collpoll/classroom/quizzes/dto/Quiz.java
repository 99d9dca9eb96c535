/*
 * Holds one quiz's data and turns its flags into what a participant and a creator are offered.
 * getQuizAction works out the participant's next step from the participation, result and closure
 * flags, and getQuizChipText maps that step to a button label. getCreatorStatus labels a creator
 * action, and getSettingText describes the answerVisibility setting. getCurrentDeadlineDateTime
 * parses the deadline string into a Joda DateTime. Because the class is Serializable, it can be
 * stored or sent with Java serialization.
 */
package com.privatra.collpoll.classroom.quizzes.dto;

import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.dto.ResponseSummary;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Quiz implements Serializable {

    /**
     * This is the same key string the submissions adapter uses for its quizId intent extra.
     */
    public static final String QUIZ_ID = "quizId";
    private AnswerVisibility answerVisibility;
    private Integer classId;
    private QuizCreatorAction creatorAction;
    private Integer creatorUkid;
    /**
     * Text in the form yyyy-MM-dd HH:mm:ss, which is what getCurrentDeadlineDateTime expects.
     */
    private String deadlineDateTime;
    private String resultsDeclaredDateTime;
    private String description;
    /**
     * getQuizAction treats this flag and studentFinalSubmission alike: either one counts as the
     * participant having submitted.
     */
    private boolean hasUserParticipated;
    private Integer id;
    private Integer participants;
    private Integer totalParticipants;
    private String modifiedTimestamp;
    private String participantStatus;
    private String publishDateTime;
    private boolean published;
    private Integer questionId;
    private boolean resultDeclared;
    private boolean studentFinalSubmission;
    private boolean submissionsClosed;
    private String title;
    private boolean canExtendDeadline;
    private List<ObjectiveQuestion> questions;
    private ResponseSummary userSubmissionSummary;

    /**
     * Parses deadlineDateTime with the pattern above in the default time zone, then rebuilds the
     * value from its epoch millis. Text in any other form makes the parse throw.
     */
    public DateTime getCurrentDeadlineDateTime() {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        return new DateTime(DateTime.parse(deadlineDateTime, dtf).getMillis());
    }

    /**
     * Each condition pairs hasUserParticipated with studentFinalSubmission, so the rules reduce to
     * this. Either flag set gives VIEW_RESULT once results are declared and VIEW_SUBMISSION before
     * that. With neither set, a closed quiz gives VIEW_ANSWERS if results are declared and NONE if
     * not, and an open quiz gives ATTEMPT_QUIZ. E.g. hasUserParticipated false,
     * studentFinalSubmission true and resultDeclared false gives VIEW_SUBMISSION whatever
     * submissionsClosed is.
     */
    public QuizParticipantAction getQuizAction() {
        if ((isHasUserParticipated() && isResultDeclared()) || (studentFinalSubmission && isResultDeclared()))
            return QuizParticipantAction.VIEW_RESULT;
        else if ((isHasUserParticipated() && !isResultDeclared()) || (studentFinalSubmission && !isResultDeclared()))
            return QuizParticipantAction.VIEW_SUBMISSION;
        else if ((!isHasUserParticipated() && isSubmissionsClosed() && isResultDeclared())
                || (!studentFinalSubmission && isSubmissionsClosed() && isResultDeclared()))
            return QuizParticipantAction.VIEW_ANSWERS;
        else if ((!isHasUserParticipated() && isSubmissionsClosed() && !isResultDeclared())
                || (!studentFinalSubmission && isSubmissionsClosed() && !isResultDeclared()))
            return QuizParticipantAction.NONE;
        else
            return QuizParticipantAction.ATTEMPT_QUIZ;
    }

    /**
     * Static, so it labels whatever action it is given, not this quiz's own creatorAction. Both
     * publish variants share one label, NONE gets an empty string, and a null action throws from
     * the switch.
     */
    public static String getCreatorStatus(QuizCreatorAction action) {
        switch (action) {
            case CLOSE:
                return "CLOSE QUIZ";
            case CLOSE_AND_DECLARE_RESULTS:
                return "CLOSE QUIZ & DECLARE RESULTS";
            case DECLARE_RESULTS:
                return "DECLARE RESULTS";
            case PUBLISH:
            case PUBLISH_WITH_DEADLINE_CHANGE:
                return "PUBLISH QUIZ";
            default:
                return "";
        }
    }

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

    public List<ObjectiveQuestion> getQuestions() {
        return questions;
    }

    /**
     * Builds on getQuizAction; ATTEMPT_QUIZ and NONE both fall to the default label.
     */
    public String getQuizChipText() {
        switch (getQuizAction()) {
            case VIEW_RESULT:
                return "View Results";
            case VIEW_ANSWERS:
                return "View Quiz Answers";
            case VIEW_SUBMISSION:
                return "View Your Answers";
            default:
                return "Take Quiz";
        }
    }

    public String getResultsDeclaredDateTime() {
        return resultsDeclaredDateTime;
    }

    /**
     * answerVisibility must be set, since switching on null throws; each of the three constants
     * has its own sentence.
     */
    public String getSettingText() {
        switch (answerVisibility) {
            case PUBLISH_AFTER_DEADLINE:
                return "Scores and correct answers will be published when quiz is closed";
            case PUBLISH_ON_DEMAND:
                return "Scores and correct answers will be published when scores are published by me";
            case SHOW_IMMEDIATELY_AFTER_SUBMISSION:
                return "Scores and correct answers will be published when participants submit the quiz";
            default:
                return "";
        }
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

    public boolean isSubmissionsClosed() {
        return submissionsClosed;
    }

    public void setAnswerVisibility(AnswerVisibility answerVisibility) {
        this.answerVisibility = answerVisibility;
    }

    public void setCanExtendDeadline(boolean canExtendDeadline) {
        this.canExtendDeadline = canExtendDeadline;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setCreatorAction(QuizCreatorAction creatorAction) {
        this.creatorAction = creatorAction;
    }

    public void setCreatorUkid(Integer creatorUkid) {
        this.creatorUkid = creatorUkid;
    }

    public void setDeadlineDateTime(String deadlineDateTime) {
        this.deadlineDateTime = deadlineDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasUserParticipated(boolean hasUserParticipated) {
        this.hasUserParticipated = hasUserParticipated;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModifiedTimestamp(String modifiedTimestamp) {
        this.modifiedTimestamp = modifiedTimestamp;
    }

    public void setParticipantStatus(String participantStatus) {
        this.participantStatus = participantStatus;
    }

    public void setParticipants(Integer participants) {
        this.participants = participants;
    }

    public void setPublishDateTime(String publishDateTime) {
        this.publishDateTime = publishDateTime;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setQuestions(List<ObjectiveQuestion> questions) {
        this.questions = questions;
    }

    public void setResultDeclared(boolean resultDeclared) {
        this.resultDeclared = resultDeclared;
    }

    public void setResultsDeclaredDateTime(String resultsDeclaredDateTime) {
        this.resultsDeclaredDateTime = resultsDeclaredDateTime;
    }

    public void setStudentFinalSubmission(boolean studentFinalSubmission) {
        this.studentFinalSubmission = studentFinalSubmission;
    }

    public void setSubmissionsClosed(boolean submissionsClosed) {
        this.submissionsClosed = submissionsClosed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalParticipants(Integer totalParticipants) {
        this.totalParticipants = totalParticipants;
    }

    public void setUserSubmissionSummary(ResponseSummary userSubmissionSummary) {
        this.userSubmissionSummary = userSubmissionSummary;
    }
}
