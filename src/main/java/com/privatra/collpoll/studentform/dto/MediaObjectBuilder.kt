package com.privatra.collpoll.studentform.dto

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO
import com.privatra.collpoll.studentform.viewmodel.MediaObjectVM

/**
 * Mutable holder that collects an uploaded file's media fields one by one, then builds a
 * MediaObjectVM; unset fields stay null. An upload has no signed URL, so signedUrl is left null.
 */
class MediaObjectBuilder {

    private var id: Int? = null
    private var name: String? = null
    private var url: String? = null
    private var type: String? = null

    fun setId(id: Int?) {
        this.id = id
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setType(type: String?) {
        this.type = type
    }

    /**
     * Each call builds a new view model from the current field values.
     */
    fun getMediaObjectVM(application: CollPollApplication): MediaObjectVM {
        return MediaObjectVM(MediaObjectDTO(id, name, url, null, type), application)
    }
}
