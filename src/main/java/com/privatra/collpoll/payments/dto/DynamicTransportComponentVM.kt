/*
 * Wraps one DynamicTransportComponent in an AndroidViewModel, reading its fields into mutable,
 * nullable properties when constructed. It carries every field except cautionFeeMinimumAmount. If
 * the component has a nested conditional component, that is wrapped in a ConditionalComponentVM
 * sharing this view model's Application. Reassigning the source object's properties later does not
 * change these properties.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class DynamicTransportComponentVM(
        hostelComponent: DynamicTransportComponent,
        application: Application
): AndroidViewModel(application) {
    var feeTypeId: Int? = hostelComponent.feeTypeId
    var feePlanId: Int? = hostelComponent.feePlanId
    var studentFeeId: Int? = hostelComponent.studentFeeId
    var pickUpPointId: Int? = hostelComponent.pickUpPointId
    var routeId: Int? = hostelComponent.routeId
    var amount: Double? = hostelComponent.amount
    var minimumAmount: Double? = hostelComponent.minimumAmount
    var transportPolicyId: Int? = hostelComponent.transportPolicyId
    var conditionalFeeTypeName: String? = hostelComponent.conditionalFeeTypeName
    /**
     * Runs after the AndroidViewModel constructor, so the helper can call getApplication here.
     */
    var conditionalComponent: ConditionalComponentVM? = getConditionalComponentVM(hostelComponent.conditionalComponent)
    var cautionFeePaid: Boolean? = hostelComponent.cautionFeePaid
    /**
     * Returns null when there is no conditional component; otherwise builds a new
     * ConditionalComponentVM with this view model's Application.
     */
    private fun getConditionalComponentVM(conditionalComponent: ConditionalComponent?): ConditionalComponentVM? {
        if (conditionalComponent != null) {
            val applicationContext = getApplication<Application>()
            return ConditionalComponentVM(conditionalComponent, applicationContext)
        }
        return null
    }

}
