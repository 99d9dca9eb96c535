/*
 * Pairs content text with an Int lines value; both fields may be null and reassigned.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetDescription(
    var content: String?,
    var lines: Int?
)
