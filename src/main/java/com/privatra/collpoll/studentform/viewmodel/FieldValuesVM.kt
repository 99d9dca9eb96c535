/*
 * Wraps one form field in a view model by copying each plain value from a FieldValuesDTO into a
 * mutable property, and turning its nested media and list items into their own view models.
 * Everything happens during construction: the property initializers run top to bottom, and the
 * helper functions they call read collPollApplication, which the constructor sets before any of
 * them runs. Nothing is written back to the DTO afterwards.
 */
package com.privatra.collpoll.studentform.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO
import com.privatra.collpoll.studentform.dto.FieldValuesDTO
import com.privatra.collpoll.studentform.dto.FormFieldElements
import com.privatra.collpoll.studentform.dto.UserDetailsFieldListItemDTO

class FieldValuesVM(fieldValues: FieldValuesDTO,
                    val collPollApplication: CollPollApplication): AndroidViewModel(collPollApplication) {

    var fieldId: Int? = fieldValues.fieldId

    var label: String? = fieldValues.label

    var value: String? = fieldValues.value

    var element: FormFieldElements? = fieldValues.element

    var minimumLength: Int? = fieldValues.minimumLength

    var maximumLength: Int? = fieldValues.maximumLength

    var minimumNumber: Int? = fieldValues.minimumNumber

    var maximumNumber: String? = fieldValues.maximumNumber

    var mandatory: Boolean? = fieldValues.mandatory

    /**
     * media and uploadDetails are each built from the same DTO, so a later change to one does not
     * reach the other.
     */
    var media: MediaObjectVM? = toMediaObjectVM(fieldValues.media)

    var uploadDetails: UploadDetails? = mediaToUploadDetails(fieldValues.media)

    /**
     * Holds an empty list, not null, when the DTO has no list items.
     */
    var list: ArrayList<UserDetailsFieldListItemVM>? = toListItemVMs(fieldValues.list)

    var editRequestedTimestamp: String? = fieldValues.editRequestedTimestamp

    var updatedTimestamp: String? = fieldValues.updatedTimestamp

    var verificationTimestamp: String? = fieldValues.verificationTimestamp

    var comment: String? = fieldValues.comment

    var unlocked: Boolean? = fieldValues.unlocked

    /**
     * Returns null when there is no media; otherwise it maps id, name, url and type onto the
     * UploadDetails fields and leaves out signedUrl.
     */
    private fun mediaToUploadDetails(media: MediaObjectDTO?): UploadDetails? {
        if (media != null) {
            return UploadDetails().apply {
                this.mediaId = media.id
                this.mediaName = media.name
                this.mediaLocation = media.url
                this.mediaType = media.type
            }
        }
        return null
    }

    private fun toListItemVMs(listItems: ArrayList<UserDetailsFieldListItemDTO>?):
            ArrayList<UserDetailsFieldListItemVM> {
        val list: ArrayList<UserDetailsFieldListItemVM> = ArrayList()
        if (listItems != null && listItems.isNotEmpty()) {
            listItems.forEach {
                list.add(UserDetailsFieldListItemVM(it, collPollApplication))
            }
        }
        return list
    }

    private fun toMediaObjectVM(media: MediaObjectDTO?): MediaObjectVM? {
        return if (media != null) {
            MediaObjectVM(media, collPollApplication)
        } else {
            null
        }
    }
}
