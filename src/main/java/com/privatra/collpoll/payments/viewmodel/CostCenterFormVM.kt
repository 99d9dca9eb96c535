/*
 * Copies a CostCenterForm's fields into properties and wraps each of its payment gateways in a
 * PaymentGatewayVM that shares this model's Application.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.CostCenterForm
import com.privatra.collpoll.payments.dto.PaymentGateway

class CostCenterFormVM(costCenterForm: CostCenterForm, application: Application) :
    AndroidViewModel(application) {
    var id: Int? = costCenterForm.id
    var description: String? = costCenterForm.description
    var currency: String? = costCenterForm.currency
    var message: String? = costCenterForm.message
    var currencyUnicode: String? = costCenterForm.currencyUnicode
    var costCenterId: Float? = costCenterForm.costCenterId
    var media: String? = costCenterForm.media
    var quantity: Int? = costCenterForm.quantity
    var amount: Double? = costCenterForm.amount
    var status: Boolean? = costCenterForm.status
    var formHtml: String? = costCenterForm.formHtml
    var formJson: String? = costCenterForm.formJson
    /**
     * Never null: a null or empty source list gives an empty list.
     */
    var gateways: ArrayList<PaymentGatewayVM> = toGatewayViewModels(costCenterForm.gateways)

    /**
     * Keeps the source order. getApplication works here because the AndroidViewModel constructor
     * has already run before the property initializers.
     */
    private fun toGatewayViewModels(gateways: ArrayList<PaymentGateway>?): ArrayList<PaymentGatewayVM> {
        val list: ArrayList<PaymentGatewayVM> = ArrayList()
        if (!gateways.isNullOrEmpty()) {
            for (gateway in gateways) {
                list.add(PaymentGatewayVM(gateway, getApplication()))
            }
        }
        return list
    }

}
