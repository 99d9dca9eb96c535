/*
 * Holds a condition record of id, name and desc; each field may be null and reassigned.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetCondition(
    var id: Int?,
    var name: String?,
    var desc: String?
)
