/*
 * Android view model that copies a SessionResource's five fields into its own mutable properties.
 * Edits here leave the source record unchanged.
 */
package com.privatra.collpoll.classroomv2.faculty.dto

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication

class SessionResourceVM(resource: SessionResource, application: CollPollApplication) :
    AndroidViewModel(application) {

    var weblinkId = resource.weblinkId
    var urlName = resource.urlName
    var weblink = resource.weblink
    var mediaId = resource.mediaId
    var documentId = resource.documentId

}
