/*
 * Nine nullable mutable fields, all null until set; not a data class, so equality is by reference.
 */
package com.privatra.collpoll.payments.dto

class UserDuePayment {
    var amount: Double? = null
    var costItem: Int? = null
    var currency: String? = null
    var description: String? = null
    var id: Int? = null
    var mode: String? = null
    var quantity: Int? = null
    var status: String? = null
    var time: String? = null
}
