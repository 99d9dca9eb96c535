/*
 * Holds one parsed academic fee record: its amounts and currency, fee, scholarship and carry-over
 * items, configuration, fee plan and payment-option flags.
 */
package com.privatra.collpoll.paymentsv2.dto

import com.privatra.collpoll.payments.dto.AcademicFeeConfig
import com.privatra.collpoll.payments.dto.AcademicFeeItem

class AcademicFeeV2 {
    var academicFeeV2ScholarshipDtoList: List<AcademicFeeV2Item>? = null
    var applicableFees: List<AcademicFeeItem>? = null
    var carryOver: ArrayList<AcademicFeeItem>? = null
    var configuration: AcademicFeeConfig? = null
    var currency: String? = null
    var dueAmount: Double? = null
    var excessAmount: Double? = null
    var feePlan: String? = null
    var feePlanId: Int? = null
    var id: Int? = null
    var instalmentsActive: Boolean = false
    var paid: Boolean = false
    var paidAmount: Double? = null
    var penalty: AcademicFeeItem? = null
    var scholarships: List<AcademicFeeItem>? = null
    var totalAmount: Double? = null
    var totalCarryOverDto: AcademicFeeItem? = null
    /**
     * These three flags are nullable with false as default, whereas instalmentsActive and paid
     * cannot be null.
     */
    var partiallyActive: Boolean? = false
    var optionsSelected: Boolean? = false
    var allowMinimumPayment: Boolean? = false
}
