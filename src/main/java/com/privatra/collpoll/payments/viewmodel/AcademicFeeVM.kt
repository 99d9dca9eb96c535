/*
 * Copies the fields of an AcademicFee into properties, each read once in the constructor: plan,
 * currency, totals, carry-over, penalty, paid state, fee and scholarship lists, and configuration.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.AcademicFee
import com.privatra.collpoll.payments.dto.AcademicFeeConfig
import com.privatra.collpoll.payments.dto.AcademicFeeItem

class AcademicFeeVM(academicFee: AcademicFee,application: Application) : AndroidViewModel(application) {
    /**
     * Keeps the Application passed in, the same object this model hands to AndroidViewModel.
     */
    val mContext: Application = application
    var id: Int? = academicFee.id
    var feePlan: String? = academicFee.feePlan
    var currency: String? = academicFee.currency
    var totalAmount: Double? = academicFee.totalAmount
    var carryOver: AcademicFeeItem? = academicFee.carryOver
    var penalty: AcademicFeeItem? = academicFee.penalty
    var paidAmount: Double? = academicFee.paidAmount
    var dueAmount: Double? = academicFee.dueAmount
    /**
     * Unlike the other fields, paid is non-null and is copied as it stands.
     */
    var paid: Boolean = academicFee.paid
    var applicableFees: List<AcademicFeeItem>? = academicFee.applicableFees
    var scholarships: List<AcademicFeeItem>? = academicFee.scholarships
    var configuration: AcademicFeeConfig? = academicFee.configuration
}
