/*
 * Gathers a resource's fields in mutable properties, then packs them into a SessionResource
 * wrapped in a SessionResourceVM.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

import com.privatra.collpoll.CollPollApplication

class SessionResourceBuilder {
    var weblinkId: Long? = null
    var urlName: String? = null
    var weblink: String? = null
    var mediaId: Int? = null
    var documentId: Int? = null

    /**
     * Each call builds a new view model, and the builder's fields stay set for later calls.
     */
    fun getSessionResource(application: CollPollApplication): SessionResourceVM {
        return SessionResourceVM(
            SessionResource(
                weblinkId,
                urlName,
                weblink,
                mediaId,
                documentId
            ), application
        )
    }
}
