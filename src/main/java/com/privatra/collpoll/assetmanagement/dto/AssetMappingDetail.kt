/*
 * Nullable record tying field and mapping ids to value, label, element, type, category and
 * mandatory flag.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetMappingDetail(
    var fieldId : Int?,
    var fieldMappingId: Int?,
    var value: String?,
    var label: String?,
    var element: String?,
    var type: String?,
    var categoryId: Int?,
    var isMandatory: Boolean?
)
