/*
 * Holds a media item's id, name, type, plain URL and signed URL, all nullable and mutable.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

data class MediaObjectDTO(
    var id: Int?,
    var name: String?,
    var url: String?,
    var signedUrl: String?,
    var type: String?
)
