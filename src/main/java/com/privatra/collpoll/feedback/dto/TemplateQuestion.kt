/*
 * Holds one question's nullable, mutable values and nests its answer options as TemplateOption
 * objects.
 */
package com.privatra.collpoll.feedback.dto

data class TemplateQuestion (
    var questionId: Int?,
    var feedbackSectionId: Int?,
    var type: FeedbackQuestionType?,
    var questionText: String?,
    var questionScore: Double?,
    var questionWeightage: Double?,
    var responseText: String?,
    var enteredText: String?,
    var optionalQuestion: Boolean?,
    var options: ArrayList<TemplateOption>?,
    var attempted: Boolean?
)
