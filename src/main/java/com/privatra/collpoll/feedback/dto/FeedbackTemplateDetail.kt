/*
 * Holds a feedback template's name, description, creator details, creation timestamp kept as a
 * string, student submission status and list of sections; every property is a nullable, mutable
 * var.
 */
package com.privatra.collpoll.feedback.dto

data class FeedbackTemplateDetail(
    var templateName: String?,
    var templateDescription: String?,
    var creatorUkid: Int?,
    var photoUrl: String?,
    var creatorEmail: String?,
    var creatorName: String?,
    var createdTimestamp: String?,
    var studentSubmitted: Boolean?,
    var studentTemplateStatusId: Int?,
    var sections: ArrayList<TemplateSection>?
)
