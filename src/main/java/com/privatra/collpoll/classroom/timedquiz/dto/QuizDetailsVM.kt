/*
 * Wraps one QuizDetails in an AndroidViewModel by reading each of its fields into a mutable
 * property once, when the view model is built. Reassigning these properties later does not write
 * back to the wrapped QuizDetails. The questions list is built at the same moment by wrapping
 * every source question in its own ObjectiveQuestionVM, and all of these share this view model's
 * Application.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.feedmanagement.dto.ResponseSummary

class QuizDetailsVM(private val quizDetails: QuizDetails, application: Application) : AndroidViewModel(application) {
    var id: Int? = quizDetails.id
    var title: String? = quizDetails.title
    var description: String? = quizDetails.description
    var classId: Int? = quizDetails.classId
    var creatorUkid: Int? = quizDetails.creatorUkid
    var questionId: Int? = quizDetails.questionId
    var answerVisibility: String? = quizDetails.answerVisibility
    var modifiedTimestamp: String? = quizDetails.modifiedTimestamp
    var publishDateTime: String? = quizDetails.publishDateTime
    var deadlineDateTime: String? = quizDetails.deadlineDateTime
    var resultsDeclaredDateTime: String? = quizDetails.resultsDeclaredDateTime
    var isHasUserParticipated: Boolean = quizDetails.hasUserParticipated
    var participantStatus: String? = quizDetails.participantStatus
    var participants: Int? = quizDetails.participants
    var totalParticipants: Int? = quizDetails.totalParticipants
    var userSubmissionSummary: ResponseSummary? = quizDetails.userSubmissionSummary
    var isCanExtendDeadline: Boolean = quizDetails.canExtendDeadline
    var creatorAction: String? = quizDetails.creatorAction
    var isPublished: Boolean = quizDetails.published
    var isSubmissionsClosed: Boolean = quizDetails.submissionsClosed
    var isResultDeclared: Boolean = quizDetails.resultDeclared
    var isTimeBasedQuiz: Boolean = quizDetails.timeBasedQuiz
    var isStudentFinalSubmission: Boolean = quizDetails.studentFinalSubmission
    var allQuestionsCompulsory: Boolean = quizDetails.allQuestionsCompulsory
    var quizStartTime: String? = quizDetails.quizStartTime
    var quizDuration: String? = quizDetails.quizDuration
    var collegeCurrentTime: String? = quizDetails.collegeCurrentTime
    var collegeTimeZone: String? = quizDetails.collegeTimeZone
    var studentStartedQuiz: Boolean = quizDetails.studentStartedQuiz
    var studentQuizStartTime: String? = quizDetails.studentQuizStartTime
    /**
     * This initializer runs during construction, in declaration order. It relies on quizDetails
     * and getApplication(), which are both ready by then because the constructor property and the
     * superclass are set up before property initializers run.
     */
    var questions: List<ObjectiveQuestionVM> = getQuestionsVM()
    var quizMediaLocation: String? = quizDetails.quizMediaLocation

    /**
     * Returns a new list, which is empty when the source questions are null or empty. Otherwise it
     * holds one ObjectiveQuestionVM per question, in source order.
     */
    private fun getQuestionsVM(): List<ObjectiveQuestionVM> {
        val result = arrayListOf<ObjectiveQuestionVM>()
        if (!quizDetails.questions.isNullOrEmpty()) {
            quizDetails.questions?.forEach {
                result.add(ObjectiveQuestionVM(it, getApplication()))
            }
        }
        return result
    }
}
