/*
 * Mutable serializable holder for one cost-center form: amounts, currency strings, form JSON/HTML
 * strings and payment gateways.
 */
package com.privatra.collpoll.payments.dto

import java.io.Serializable

class CostCenterForm : Serializable {
    var id: Int? = null
    var description: String? = null
    var message: String? = null
    var media: String? = null
    /**
     * The only non-null field; it starts false until set.
     */
    var status: Boolean = false
    var costCenterId: Float? = null
    var amount: Double? = null
    var quantity: Int? = null
    var amountPerUnit: Double? = null
    var currency: String? = null
    var currencyUnicode: String? = null
    var formJson: String? = null
    var formHtml: String? = null
    /**
     * Serializing the form also serializes every gateway element in this list.
     */
    var gateways: ArrayList<PaymentGateway>? = null
}
