/*
 * Mutable wrapper around a nullable list of AttachmentItem objects.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem

class DynamicAttachmentEntry {
    var attachmentItems: ArrayList<AttachmentItem>? = null
}
