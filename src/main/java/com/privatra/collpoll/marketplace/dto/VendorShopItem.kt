/*
 * Mutable Gson model for one shop item: quantity limits, price, currency, media, its shop, and
 * category and property lists. Every field is nullable and stays null when its key is missing from
 * the JSON.
 */
package com.privatra.collpoll.marketplace.dto

import com.google.gson.annotations.SerializedName

class VendorShopItem {
    var minimumQuantity: Int? = null
    var photo: String? = null
    var maximumQuantity: Int? = null
    var itemId: Int? = null
    var description: String? = null
    var price: Double? = null
    var mediaId: Int? = null
    var shopId: Int? = null
    var categories: ArrayList<ShopItemCategory>? = null
    /**
     * The JSON key "active" fills checked, not isActive, which Gson binds to the key "isActive"
     * instead.
     */
    @SerializedName("active")
    var checked: Boolean? = null
    var name: String? = null
    var typeId: Int? = null
    var categoryId: Int? = null
    var currencyType: String? = null
    var isActive: Boolean? = null
    var shopInfo: MarketplaceVendor? = null
    var lastActionTakenBy: Int? = null
    var properties: ArrayList<ShopItemProperty>? = null
    var count: Int? = null
}
