/*
 * Carries a student fee id, an amount and a mode string.
 */
package com.privatra.collpoll.payments.dto

data class InstalmentRequestBody(
    var studentFeeId: Int?,
    var amount: Double?,
    var mode: String?
)
