package com.privatra.collpoll.campushelpcenter.dto

/**
 * API request body for cancel request
 */
class CancelRequestBody {
    /**
     * requestId is held as text here, while the feedback bodies use an Int.
     */
    var requestId: String? = null
    var reason: String? = null
}
