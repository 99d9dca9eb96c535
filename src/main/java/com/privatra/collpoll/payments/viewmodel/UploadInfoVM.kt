/*
 * Copies an UploadInfo's uri, status and media id, leaving all three null when it is null.
 */
package com.privatra.collpoll.payments.viewmodel

import com.privatra.collpoll.campushelpcenter.dto.UploadInfo

class UploadInfoVM(uploadInfo: UploadInfo?) {
    var uri: String? = uploadInfo?.uri
    var status: Boolean? = uploadInfo?.isStatus
    var mediaId: Int? = uploadInfo?.mediaId
}
