package com.privatra.collpoll.marketplace.dto

/**
 * Search response that holds matching shop items and matching vendors as two nullable lists.
 */
class MarketplaceSearchResult {
    var items: ArrayList<VendorShopItem>? = null
    var shops: ArrayList<MarketplaceVendor>? = null
}
