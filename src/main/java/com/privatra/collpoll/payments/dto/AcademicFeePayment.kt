/*
 * Records one payment: its IDs, timestamp text, amount, mode, status and a nullable success flag.
 */
package com.privatra.collpoll.payments.dto

class AcademicFeePayment{
    var id: Int? = null
    var studentFeeId: Int? = null
    var orderId: Int? = null
    var createdTimestamp: String? = null
    var amount: Double? = null
    var mode: String? = null
    var status: String? = null
    var successful: Boolean? = null
}
