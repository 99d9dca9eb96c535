/*
 * Mutable request naming a cost item by id, with message, pricing, currency and media id.
 */
package com.privatra.collpoll.payments.dto

class CostCenterRequest {
    var costItemId: Long? = null
    var message: String? = null
    var amount: Double? = null
    var quantity: Int? = null
    var mediaId: Int? = null
    var amountPerUnit: Double? = null
    var currency: String? = null
}
