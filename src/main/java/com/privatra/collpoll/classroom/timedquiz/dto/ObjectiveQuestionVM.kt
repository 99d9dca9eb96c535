/*
 * Wraps an ObjectiveQuestion for display, copying its scalar fields and turning each of its
 * options into a QuestionOptionVM in the constructor. The original question stays reachable
 * through question.
 */
package com.privatra.collpoll.classroom.timedquiz.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion

class ObjectiveQuestionVM : AndroidViewModel {

    val question: ObjectiveQuestion

    var id: Int? = -1

    var title: String? = null

    /**
     * Not set by the constructor, so it keeps -1 until a caller assigns it.
     */
    var  optionId: Int? = -1

    var options: ArrayList<QuestionOptionVM>

    var imageURL: String? = null

    var respondersCount: Int? = -1

    var isSubjective: Boolean = false

    /**
     * Overwritten in the constructor, so the default of 1 never survives construction.
     */
    var objectiveQuestionMediaId: Int? = 1

    var objectiveQuestionMediaLocation: String? = null

    var questionMediaLocation: String? = null

    constructor(question: ObjectiveQuestion, application: Application) : super(application) {
        this.question = question
        this.id = question.id
        this.title = question.title
        // question must already be assigned here, since buildQuestionOptions reads it.
        this.options = buildQuestionOptions()
        this.imageURL = question.imageURL
        this.respondersCount = question.respondersCount
        this.isSubjective = question.isSubjective
        this.objectiveQuestionMediaId = question.objectiveQuestionMediaId
        this.objectiveQuestionMediaLocation = question.objectiveQuestionMediaLocation
        this.questionMediaLocation = question.questionMediaLocation
    }

    /**
     * Null or empty options give an empty list; order follows the source.
     */
    private fun buildQuestionOptions(): ArrayList<QuestionOptionVM> {
        val options = this.question.options
        val viewModels = ArrayList<QuestionOptionVM>()
        if (options != null && options.isNotEmpty()) {
            for (option in options) {
                viewModels.add(QuestionOptionVM(option, getApplication()))
            }
        }
        return viewModels
    }

}
