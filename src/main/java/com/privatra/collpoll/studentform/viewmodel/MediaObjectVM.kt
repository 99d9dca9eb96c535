/*
 * Copies the five media fields from a MediaObjectDTO into mutable view-model properties, keeping
 * signedUrl next to url, unlike the UploadDetails that FieldValuesVM builds.
 */
package com.privatra.collpoll.studentform.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO

class MediaObjectVM(media: MediaObjectDTO,
                    application: CollPollApplication): AndroidViewModel(application) {

    var id: Int? = media.id

    var name: String? = media.name

    var url: String? = media.url

    var signedUrl: String? = media.signedUrl

    var type: String? = media.type
}
