/*
 * Mutable holder of a feedback score with its comment, title, and request, service and feedback
 * ids.
 */
package com.privatra.collpoll.campushelpcenter.dto

class FeedbackScore {
    var id: Int? = null
    var requestId: Int? = null
    var comment: String? = null
    var serviceId: Int? = null
    var feedbackId: Int? = null
    var title: String? = null
    var feedbackScore: Int? = null
}
