/*
 * Nullable record of a unit's id, name and description, compared by value.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetMeasurementUnit(
    var id: Int?,
    var unit: String?,
    var description: String?
)
