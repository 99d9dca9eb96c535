/*
 * Data class pairing an item id with its quantity, price and category id.
 */
package com.privatra.collpoll.marketplace.dto

data class ItineraryInfo(
        var itemId: Int?,
        var quantity: Int?,
        var itemPrice: Double?,
        var categoryId: Int?
)
