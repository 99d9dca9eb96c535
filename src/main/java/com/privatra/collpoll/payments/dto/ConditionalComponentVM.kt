/*
 * Copies a ConditionalComponent's ten values into mutable properties of an application-scoped
 * AndroidViewModel.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ConditionalComponentVM(component: ConditionalComponent, application: Application)
    :AndroidViewModel(application) {
    /**
     * Starts null; the init block below replaces each value.
     */
    var id: Int? = null
    var feePlanId: Int? = null
    var feeTypeId: Int? = null
    var quotaId: Int? = null
    var amount: Double? = null
    var costItemId: Int? = null
    var createdTimestamp: String? = null
    var modifiedTimestamp: String? = null
    var componentPolicyId: Int? = null
    var minimumAmount: Double? = null

    /**
     * Copied once at construction; the component is not kept, so later changes on either side are
     * not shared.
     */
    init {
        id = component.id
        feePlanId = component.feePlanId
        feeTypeId = component.feeTypeId
        quotaId = component.quotaId
        amount = component.amount
        costItemId = component.costItemId
        createdTimestamp = component.createdTimestamp
        modifiedTimestamp = component.modifiedTimestamp
        componentPolicyId = component.componentPolicyId
        minimumAmount = component.minimumAmount
    }
}
