/*
 * Holds one feedback template section: its id, name, owning template id, question list and two
 * nullable status flags.
 */
package com.privatra.collpoll.feedback.dto

data class TemplateSection(
        var sectionId: Int?,
        var sectionName: String?,
        var feedbackTemplateId: Int?,
        var questions: ArrayList<TemplateQuestion>?,
        var selected: Boolean?,
        var completed: Boolean?
)
