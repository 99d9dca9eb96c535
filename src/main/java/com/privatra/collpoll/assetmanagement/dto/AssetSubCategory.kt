/*
 * Describes one asset subcategory: its parent link, item count, naming fields and the products
 * grouped under it.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

data class AssetSubCategory(
        var id: Int?,
        var parentId: Int?,
        var totalItems: Int?,
        var name: String?,
        var description: String?,
        var code: String?,
        var products: ArrayList<AssetProduct>?
)
