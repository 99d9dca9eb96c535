/*
 * Pairs a nullable totalItems count with a nullable list of AssetDetail entries.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

data class ProductAssetDTO (
    var totalItems: Int?,
    val assetDetails: ArrayList<AssetDetail>?
)
