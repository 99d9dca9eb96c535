/*
 * Holds one answer option's nullable, mutable values, including two separate selection flags,
 * optionSelected and userSelected.
 */
package com.privatra.collpoll.feedback.dto

data class TemplateOption (
    var optionId: Int?,
    var feedbackQuestionId: Int?,
    var optionScore: Double?,
    var optionText: String?,
    var optionSelected: Boolean?,
    var userSelected: Boolean?
)
