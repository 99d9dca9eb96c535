/*
 * Holds the question and option ids of one answer, copied from an ObjectiveQuestionResponse.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse

class ObjectiveQuestionResponseVM : AndroidViewModel {

    /**
     * The -1 defaults are replaced in the constructor, even by null.
     */
    var questionId: Int? = -1

    var optionId: Int? = -1

    constructor(response: ObjectiveQuestionResponse, application: Application) : super(application) {
        this.questionId = response.questionId
        this.optionId = response.optionId
    }

}
