/*
 * Mutable request body carrying a comment and a feedback score for one request and service.
 */
package com.privatra.collpoll.campushelpcenter.dto

class FeedbackRequestBody {
    var comment: String? = null
    var requestId: Int? = null
    var serviceId: Int? = null
    var feedbackScore: Int? = null
}
