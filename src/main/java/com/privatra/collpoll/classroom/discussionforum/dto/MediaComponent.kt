/*
 * Holds one media item's id, name, type, source URI and upload flag; only isUploaded is non-null.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class MediaComponent(
    var mediaId: Int?,
    var mediaName: String?,
    var mediaType: String?,
    var inputUri: String?,
    var isUploaded: Boolean,
    application: Application) :
    AndroidViewModel(application)
