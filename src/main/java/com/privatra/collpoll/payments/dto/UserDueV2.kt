/*
 * Holds one payment record for a due; every field is nullable, including the amount and order id.
 */
package com.privatra.collpoll.payments.dto

data class UserDueV2 (
    val orderId: Int?,
    val voucherNumber: String?,
    val remarks: String?,
    val currency: String?,
    val paymentMode: String?,
    val paidAmount: Double?,
    val transactionDateTime: String?,
    val status: String?,
)
