/*
 * Mutable holder for a nullable request id, order id and paid flag.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

class CHCRequestInfo {
    var requestId: Long? = null
    var orderId: Long? = null
    var paid: Boolean? = null
}
