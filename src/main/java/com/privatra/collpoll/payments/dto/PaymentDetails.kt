/*
 * Holds one payment's record as mutable nullable fields that all start as null, so any field the
 * source never fills stays null and readers must check each one.
 */
package com.privatra.collpoll.payments.dto

class PaymentDetails {

    var id: Long ?= null

    var costCenter: String ?= null

    var costItem: String ?= null

    var currency: String ?= null

    var currencyUnicode: String ?= null

    var amount: Double ?= null

    var time: String ?= null

    var status: String ?= null

    var message: String ?= null

    var gateway: String ?= null

    var gatewayTransactionId: String ?= null

    var quantity: Int ?= null

    var mode: String ?= null

}
