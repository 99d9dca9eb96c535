/*
 * Wraps one DynamicHostelComponent in an AndroidViewModel, reading each of its fields into a
 * mutable, nullable property when constructed. If the component has a nested conditional
 * component, it is wrapped in its own ConditionalComponentVM that shares this view model's
 * Application. Reassigning the source object's properties later does not change these properties.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class DynamicHostelComponentVM(
        hostelComponent: DynamicHostelComponent,
        application: Application
): AndroidViewModel(application) {
    var feeTypeId: Int? = hostelComponent.feeTypeId
    var feePlanId: Int? = hostelComponent.feePlanId
    var studentFeeId: Int? = hostelComponent.studentFeeId
    var hostelOptionId: Int? = hostelComponent.hostelOptionId
    var amount: Double? = hostelComponent.amount
    var minimumAmount: Double? = hostelComponent.minimumAmount
    var hostelPolicyId: Int? = hostelComponent.hostelPolicyId
    var conditionalFeeTypeName: String? = hostelComponent.conditionalFeeTypeName
    /**
     * Property initializers run after the AndroidViewModel constructor, so getApplication already
     * returns the Application when this calls the helper below.
     */
    var conditionalComponent: ConditionalComponentVM? = getConditionalComponentVM(hostelComponent.conditionalComponent)
    var cautionFeePaid: Boolean? = hostelComponent.cautionFeePaid
    /**
     * Returns null when there is no conditional component; otherwise builds a new
     * ConditionalComponentVM with the same Application.
     */
    private fun getConditionalComponentVM(conditionalComponent: ConditionalComponent?): ConditionalComponentVM? {
        if (conditionalComponent != null) {
            val applicationContext = getApplication<Application>()
            return ConditionalComponentVM(conditionalComponent, applicationContext)
        }
        return null
    }

}
