/*
 * Holds the signed URLs and media types for a message attachment's main, preview and download
 * forms, and is Serializable so it can travel as one object.
 */
package com.privatra.collpoll.directmessaging.dto

import com.privatra.collpoll.common.dto.MediaDto
import java.io.Serializable

class MessageMediaDTO : Serializable
{
    var signedUrl: String? = null
    var media: MediaDto? = null
    var previewSignedUrl: String? = null
    var previewMediaType: String? = null
    var downloadSignedUrl: String? = null
    var downloadMediaType: String? = null
}
