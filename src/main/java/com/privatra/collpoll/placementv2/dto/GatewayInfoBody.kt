/*
 * Pairs a payment gateway id with an order id that may be null.
 */
package com.privatra.collpoll.placementv2.dto

data class GatewayInfoBody(var paymentGatewayId: Int,
                           var orderId: String?)
