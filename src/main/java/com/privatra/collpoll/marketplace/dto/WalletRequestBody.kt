/*
 * Nullable request body holding itinerary items, an instruction, a payment mode and a shop id.
 */
package com.privatra.collpoll.marketplace.dto

class WalletRequestBody {
    var items: ArrayList<ItineraryInfo>? = null
    var instruction: String? = null

    var paymentMode: String? = null
    var shopId: Int? = null
}
