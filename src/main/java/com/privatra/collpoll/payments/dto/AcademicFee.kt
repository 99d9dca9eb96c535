/*
 * Holds one fee plan's items, scholarships, carry-over, penalty, currency totals and payment
 * flags; every property is mutable and defaulted, so an instance can start empty.
 */
package com.privatra.collpoll.payments.dto

class AcademicFee {
    var id: Int? = null
    var feePlan: String? = null
    var feePlanId: Int? = null
    var paid: Boolean = false
    var applicableFees: List<AcademicFeeItem>? = null
    var scholarships: List<AcademicFeeItem>? = null
    var carryOver: AcademicFeeItem? = null
    var penalty: AcademicFeeItem? = null
    var excessAmount: Double? = null

    var configuration: AcademicFeeConfig? = null

    var currency: String? = null
    var totalAmount: Double? = null
    var paidAmount: Double? = null
    var dueAmount: Double? = null

    /**
     * These three are nullable yet default to false, unlike paid and instalmentsActive, which
     * cannot hold null.
     */
    var partiallyActive: Boolean? = false
    var instalmentsActive: Boolean = false
    var optionsSelected: Boolean? = false
    var allowMinimumPayment: Boolean? = false
}
