/*
 * Copies five fields of a MediaDetail into mutable properties. A null MediaDetail is accepted and
 * leaves every property null.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.classroom.dto.MediaDetail

class MediaDetailVM(mediaDetail: MediaDetail?, application: Application) : AndroidViewModel(application) {
    var id: Int? = mediaDetail?.id
    var size: Int? = mediaDetail?.size
    var mediaType: String? = mediaDetail?.mediaType
    var mediaLocation: String? = mediaDetail?.mediaLocation
    var mediaDetail: String? = mediaDetail?.mediaDetail
}
