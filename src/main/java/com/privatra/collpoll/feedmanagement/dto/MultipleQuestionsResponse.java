/*
 * Holds a multi-question post or quiz for display: its title, description, media location,
 * question list, submissions and a scores-only flag. It can be filled through setters or built
 * directly from a Quiz, and getQuizRespondersCount reads the responder count from the first
 * question.
 */
package com.privatra.collpoll.feedmanagement.dto;

import com.privatra.collpoll.classroom.quizzes.dto.Quiz;

import java.util.List;

public class MultipleQuestionsResponse {
    private Integer questionId;
    private String title;
    private String description;
    private boolean isQuiz;
    private String questionMediaLocation;
    private List<ObjectiveQuestion> questions;
    private List<ObjectiveQuestionResponseSubmission> submissions;
    private boolean showScoresOnly;

    /**
     * Copies title, description and questions from the quiz and marks it as a quiz; questionId and
     * questionMediaLocation stay null, and submissions is null until a setter fills it.
     */
    public MultipleQuestionsResponse(Quiz quiz) {
        this.title = quiz.getTitle();
        this.description = quiz.getDescription();
        this.isQuiz = true;
        this.questions = quiz.getQuestions();
        this.submissions = null;
        this.showScoresOnly = false;
    }

    public Integer getQuizRespondersCount() {
        // Takes the count from the first question only; with questions null or empty, such as a
        // Quiz with no questions, the result is 0.
        if (this.questions != null && this.questions.size() > 0) {
            return this.questions.get(0).getRespondersCount();
        }

        return 0;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionMediaLocation() {
        return questionMediaLocation;
    }

    public List<ObjectiveQuestion> getQuestions() {
        return questions;
    }

    /**
     * Named get rather than is, unlike isQuiz below.
     */
    public boolean getShowScoresOnly(){
        return this.showScoresOnly;
    }

    public List<ObjectiveQuestionResponseSubmission> getSubmissions() {
        return submissions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isQuiz() {
        return isQuiz;
    }

    public void setDescription(final String description){
        this.description = description;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setQuestionMediaLocation(final String questionMediaLocation) {
        this.questionMediaLocation = questionMediaLocation;
    }

    public void setQuestions(List<ObjectiveQuestion> questions) {
        this.questions = questions;
    }

    public void setQuiz(boolean quiz) {
        this.isQuiz = quiz;
    }

    public void setShowScoresOnly(boolean showScoresOnly) {
        this.showScoresOnly = showScoresOnly;
    }

    public void setSubmissions(List<ObjectiveQuestionResponseSubmission> submissions) {
        this.submissions = submissions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
