/*
 * Copies a FeeInstalment's fields, plus a currency passed separately, into mutable properties for
 * one instalment row. Its fee components are wrapped into FeeComponentVM items during
 * construction. expanded starts false and is flipped by InstalmentsRecyclerAdapter when the row is
 * clicked.
 */
package com.privatra.collpoll.payments.instalments.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.payments.dto.FeeComponent
import com.privatra.collpoll.payments.dto.FeeInstalment

class FeeInstalmentVM(info: FeeInstalment, currency: String?, application: Application) : AndroidViewModel(application) {
    var currency: String? = currency
    var id: Int? = info.id
    var studentFeeId: Int? = info.studentFeeId
    var instalmentPlanId: Int? = info.instalmentPlanId
    var instalmentSequence: Int? = info.instalmentSequence
    var percentage: Double? = info.percentage
    var initialAmount: Double? = info.initialAmount
    var instalmentFee: Double? = info.instalmentFee
    var actualInterestPercentage: Double? = info.actualInterestPercentage
    var actualInterestAmount: Double? = info.actualInterestAmount
    var appliedInterestPercentage: Double? = info.appliedInterestPercentage
    var appliedInterestAmount: Double? = info.appliedInterestAmount
    var dueDate: String? = info.dueDate
    var penaltyPlanId: Int? = info.penaltyPlanId
    var penaltyAmount: Double? = info.penaltyAmount
    var instalmentTotalAmount: Double? = info.instalmentTotalAmount
    var instalmentPaidAmount: Double? = info.instalmentPaidAmount
    var instalmentDueAmount: Double? = info.instalmentDueAmount
    var penaltyActive: Boolean? = info.penaltyActive
    /**
     * getApplication() already works during this initializer because the application reaches the
     * AndroidViewModel constructor before property initializers run.
     */
    var instalmentFeeComponents: ArrayList<FeeComponentVM>? = createComponentVMs(info.instalmentFeeComponents)
    var expanded: Boolean? = false

    /**
     * A null or empty input gives an empty list and never null, so instalmentFeeComponents starts
     * out non-null; every component shares this view model's Application.
     */
    private fun createComponentVMs(instalmentFeeComponents: ArrayList<FeeComponent>?): ArrayList<FeeComponentVM> {
        val components = ArrayList<FeeComponentVM>()
        if (!instalmentFeeComponents.isNullOrEmpty()) {
            instalmentFeeComponents.forEach {
                components.add(FeeComponentVM(it, getApplication()))
            }
        }
        return components
    }
}
