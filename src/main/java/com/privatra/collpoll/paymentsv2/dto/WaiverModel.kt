/*
 * Holds one fee waiver's voucher, amount and fee type details, each nullable.
 */
package com.privatra.collpoll.paymentsv2.dto

data class WaiverModel(
    val voucherNumber: String?,
    val waiverAmount: Double?,
    val feeTypeName: String?,
    val feeType: String?
)
