/*
 * Ties a discussion id to one media item's id, URI, content and upload flag; only the flag is
 * non-null.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class UploadMediaInfo(
    var discussionId: Int?,
    var mediaId: Int?,
    var inputUri: String?,
    var content: String?,
    var isUploaded: Boolean,
    application: Application) :
    AndroidViewModel(application)
