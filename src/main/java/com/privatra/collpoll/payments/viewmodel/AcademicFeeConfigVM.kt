/*
 * Holds the paid flag and three settings taken from an AcademicFeeConfig; the two payment flags
 * fall back to false when the config or the flag is null.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.AcademicFeeConfig

class AcademicFeeConfigVM(
    isPaid: Boolean,
    feeConfig: AcademicFeeConfig?,
    application: Application
) : AndroidViewModel(application) {
    var collegeId: Int? = feeConfig?.collegeId
    /**
     * Comes from the constructor argument, not from the config.
     */
    var paid: Boolean = isPaid
    var allowExcessPayment: Boolean = feeConfig?.allowExcessPayment?:false
    var allowPartialPayment: Boolean = feeConfig?.allowPartialPayment?:false
}
