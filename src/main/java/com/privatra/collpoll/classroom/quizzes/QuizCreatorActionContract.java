/*
 * Lists what a quiz creator can do to a quiz: publish it, change its deadline, close it, delete it
 * and declare results.
 */
package com.privatra.collpoll.classroom.quizzes;

public interface QuizCreatorActionContract {
    void publishQuiz();

    void changeDeadline();

    void publishQuizWithDeadlineChange();

    void closeQuiz();

    void deleteQuiz();

    void closeQuizAndDeclareResults();

    void declareResults();
}
