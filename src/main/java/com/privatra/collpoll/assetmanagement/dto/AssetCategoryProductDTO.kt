/*
 * Asset category with its parent id, item count, code and a nested list of subcategories.
 */
package com.privatra.collpoll.assetmanagement.dto

data class AssetCategoryProductDTO(
    var id: Int?,
    var parentId: Int?,
    var totalItems: Int?,
    var name: String?,
    var description: String?,
    var code: String?,
    var subCategory: ArrayList<AssetSubCategory>?
)
