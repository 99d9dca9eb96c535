/*
 * Holds nullable question counts and marks read from a marks DTO; unlike its siblings, it is not a
 * ViewModel.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import com.privatra.collpoll.quizv2.dto.QuizMarksDTO

class QuizMarksVM(marks: QuizMarksDTO, application: Application) {
    var totalQuestions: Int? = marks.totalQuestions
    var questionsAttempted: Int? = marks.questionsAttempted
    var totalMarks: Double? = marks.totalMarks
    var marksScored: Double? = marks.marksScored
}
