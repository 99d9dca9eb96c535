/*
 * Turns each submission of a multiple-question response into an
 * ObjectiveQuestionResponseSubmissionVM once, in the constructor, passing along the same
 * Application.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse

class MultipleQuestionsResponseVM : AndroidViewModel {

    private val questionResponse: MultipleQuestionsResponse

    var submissions: List<ObjectiveQuestionResponseSubmissionVM>? = null

    /**
     * The source is stored first because buildSubmissions reads it.
     */
    constructor(questionResponse: MultipleQuestionsResponse, application: Application) : super(application) {
        this.questionResponse = questionResponse
        this.submissions = buildSubmissions()
    }

    /**
     * Null or empty submissions give an empty list, not null; three submissions give three view
     * models in the same order.
     */
    private fun buildSubmissions(): ArrayList<ObjectiveQuestionResponseSubmissionVM> {
        val responses = this.questionResponse.submissions
        val viewModels = ArrayList<ObjectiveQuestionResponseSubmissionVM>()
        if (responses != null && responses.isNotEmpty()) {
            for (submission in responses) {
                viewModels.add(ObjectiveQuestionResponseSubmissionVM(submission, getApplication()))
            }
        }
        return viewModels
    }
}
