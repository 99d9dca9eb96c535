/*
 * Mutable order record that links a shop, the ordering user and a hostel detail to its item list
 * and totals; every field starts null, so readers must null-check each one.
 */
package com.privatra.collpoll.marketplace.dto

class MarketplaceOrder {
    var currencyType: String? = null
    var hostelDetails: MarketplaceHostelDetail? = null
    var instruction: String? = null
    var items: ArrayList<MarketplaceOrderItem>? = null
    var orderId: Int? = null
    var orderedByName: String? = null
    var orderedOn: String? = null
    var paymentCode: String? = null
    var paymentStatus: String? = null
    var phone: String? = null
    var registrationId: String? = null
    var shopId: Int? = null
    var shopName: String? = null
    var status: String? = null
    /**
     * Stored as given; nothing here recomputes it from the items.
     */
    var totalPrice: Double? = null
    var totalQuantity: Int? = null
    var ukid: Int? = null
    var userMediaId: Int? = null
    var userPhoto: String? = null
}
