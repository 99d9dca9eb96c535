/*
 * Wraps one submission by turning each of its responses into an ObjectiveQuestionResponseVM during
 * construction; MultipleQuestionsResponseVM builds one of these per submission.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponseSubmission

class ObjectiveQuestionResponseSubmissionVM : AndroidViewModel {

    private val responseSubmission: ObjectiveQuestionResponseSubmission

    var responses: List<ObjectiveQuestionResponseVM>? = null

    /**
     * Assigning responseSubmission first matters because buildResponses reads it.
     */
    constructor(responseSubmission: ObjectiveQuestionResponseSubmission, application: Application) : super(application) {
        this.responseSubmission = responseSubmission
        this.responses = buildResponses()
    }

    /**
     * Keeps source order; a null or empty responses list yields an empty list, so responses is
     * non-null after construction unless reassigned.
     */
    private fun buildResponses(): ArrayList<ObjectiveQuestionResponseVM> {
        val responses = this.responseSubmission.responses
        val viewModels = ArrayList<ObjectiveQuestionResponseVM>()
        if (responses != null && responses.isNotEmpty()) {
            for (response in responses) {
                viewModels.add(ObjectiveQuestionResponseVM(response, getApplication()))
            }
        }
        return viewModels
    }


}
