package com.privatra.collpoll.marketplace.dto

/**
 * Category tree node: subCategory nests more instances of this class, while parentId refers to a
 * parent only by id.
 */
class MarketplaceShopCategory {
    var autoApprovalEnabled: Boolean? = null
    var categoryId: Int? = null
    var isActive: Boolean? = null
    var name: String? = null
    var parentId: Int? = null
    var subCategory: ArrayList<MarketplaceShopCategory>? = null
}
