package com.privatra.collpoll.components.widgets.dto

/**
 * Plain holder for one media resource with its links; it is not Parcelable, so it cannot go into a
 * Bundle.
 */
class ResourceEntry {
    var mediaType: String? = null
    var mediaId: Int? = null
    var mediaName: String? = null
    var streamingLocation: String? = null
    var size: Double? = null
    var urlName: String? = null
    var previewLink: String? = null
    var mediaLocation: String? = null
    var videoThumbnail: String? = null
    var downloadLink: String? = null
    var weblink: String? = null
}
