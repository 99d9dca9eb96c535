/*
 * Copies the id, link and name of a ClassroomWebLink into its own fields once, at construction.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class WebLinkVM(link: ClassroomWebLink, application: Application) : AndroidViewModel(application)  {
    var id: Int? = null
    var weblink: String? = null
    var urlName: String? = null

    init {
        this.id = link.id
        this.weblink = link.weblink
        this.urlName = link.urlName
    }
}
