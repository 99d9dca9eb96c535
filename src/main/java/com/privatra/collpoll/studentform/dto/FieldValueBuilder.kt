/*
 * Collects a form field's values one property at a time, each starting as null, and builds a
 * FieldValuesDTO from them. Reassigning a builder property afterwards does not change a DTO built
 * earlier, but the list and media objects are shared with it.
 */
package com.privatra.collpoll.studentform.dto

import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO

class FieldValueBuilder {

    var fieldId: Int? = null
    var label: String? = null
    var value: String? = null
    var element: FormFieldElements? = null
    var minimumLength: Int? = null
    var maximumLength: Int? = null
    var minimumNumber: Int? = null
    var maximumNumber: String? = null
    var mandatory: Boolean? = null
    var media: MediaObjectDTO? = null
    var list: ArrayList<UserDetailsFieldListItemDTO>? = null
    var editRequestedTimestamp: String? = null
    var updatedTimestamp: String? = null
    var verificationTimestamp: String? = null
    var comment: String? = null
    var unlocked: Boolean? = null

    /**
     * Arguments are passed by position, so adding or reordering a FieldValuesDTO parameter needs
     * the same change here.
     */
    fun getFieldValue(): FieldValuesDTO {
        return FieldValuesDTO(fieldId, label, value, element, minimumLength,
            maximumLength, minimumNumber, maximumNumber, mandatory, media, list,
            editRequestedTimestamp, updatedTimestamp, verificationTimestamp, comment, unlocked)
    }
}
