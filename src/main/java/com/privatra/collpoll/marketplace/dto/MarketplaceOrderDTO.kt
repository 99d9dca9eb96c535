/*
 * An order list plus a total count that is set separately from the list's size.
 */
package com.privatra.collpoll.marketplace.dto

class MarketplaceOrderDTO {
    var orders: ArrayList<MarketplaceOrder>? = null
    var totalOrders: Int? = null
}
