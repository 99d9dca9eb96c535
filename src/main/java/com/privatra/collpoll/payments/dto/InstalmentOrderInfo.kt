package com.privatra.collpoll.payments.dto

/**
 * Answer to an instalment order: the id of the order that was placed.
 */
class InstalmentOrderInfo {
    var orderId: Long? = null
}
