/*
 * Groups quantity, per-unit amount, total, currency, message and form fields of a payable amount,
 * all read-only and nullable.
 */
package com.privatra.collpoll.payments.dto

data class PayableAmount(
    val quantity: Int?,
    val currency: String?,
    val currencyUnicode: String?,
    val message: String?,
    val formJson: String?,
    val description: String?,
    val amountPerUnit: Double?,
    val amount: Double?
)
