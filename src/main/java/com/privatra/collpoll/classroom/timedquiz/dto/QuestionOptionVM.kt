/*
 * Copies one QuestionOption's fields into a view model; ObjectiveQuestionVM creates one of these
 * per option of its question.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.feedmanagement.dto.QuestionOption

class QuestionOptionVM : AndroidViewModel {

    var id: Int? = -1

    var questionId: Int? = -1

    var name: String? = null

    /**
     * Kept as an Int, not a Boolean, matching the type of the source option's field.
     */
    var isCorrect: Int? = 0

    var respondersCount: Int? = 0

    var optionMediaId: Int? = -1

    var optionMediaLocation: String? = null

    /**
     * Not copied from the option, so every new instance starts false and only a caller can change
     * it.
     */
    var isSelected: Boolean = false

    constructor(option: QuestionOption, application: Application) : super(application) {
        this.id = option.id
        this.questionId = option.questionId
        this.name = option.name
        this.isCorrect = option.isCorrect
        this.respondersCount = option.respondersCount
        this.optionMediaId = option.optionMediaId
        this.optionMediaLocation = option.optionMediaLocation
    }
}
