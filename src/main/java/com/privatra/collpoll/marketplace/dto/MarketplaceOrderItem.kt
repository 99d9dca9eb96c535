package com.privatra.collpoll.marketplace.dto

/**
 * One line of an order: item identity, unit cost, quantity and a property list, plus the id of its
 * order.
 */
class MarketplaceOrderItem {
    var costPerItem: Double? = null
    var currencyType: String? = null
    var description: String? = null
    var itemId: Int? = null
    var itemOrderId: Int? = null
    var mediaId: Int? = null
    var name: String? = null
    var orderId: Int? = null
    var properties: ArrayList<ShopItemProperty>? = null
    var quantity: Int? = null
}
