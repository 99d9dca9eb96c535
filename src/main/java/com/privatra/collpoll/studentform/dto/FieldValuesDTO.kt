/*
 * Holds one form field's definition, value and review timestamps, with every property nullable and
 * mutable. As a data class it gets equals, hashCode and copy over all sixteen properties.
 */
package com.privatra.collpoll.studentform.dto

import com.privatra.collpoll.offlinepaymentproof.dto.MediaObjectDTO

data class FieldValuesDTO(
    var fieldId: Int?,
    var label: String?,
    var value: String?,
    var element: FormFieldElements?,
    var minimumLength: Int?,
    var maximumLength: Int?,
    var minimumNumber: Int?,
    var maximumNumber: String?,
    var mandatory: Boolean?,
    var media: MediaObjectDTO?,
    var list: ArrayList<UserDetailsFieldListItemDTO>?,
    var editRequestedTimestamp: String?,
    var updatedTimestamp: String?,
    var verificationTimestamp: String?,
    var comment: String?,
    var unlocked: Boolean?
)
