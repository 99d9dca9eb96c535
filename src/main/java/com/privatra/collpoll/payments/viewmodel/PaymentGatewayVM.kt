/*
 * Wraps one PaymentGateway for display, copying its scalar fields and turning each raw disclaimer
 * into a GatewayDisclaimerVM that shares this view model's Application.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.GatewayDisclaimer
import com.privatra.collpoll.payments.dto.GatewayType
import com.privatra.collpoll.payments.dto.PaymentGateway

import java.util.ArrayList

class PaymentGatewayVM(paymentGateway: PaymentGateway, application: Application) :
    AndroidViewModel(application) {
    var gatewayId: Int? = paymentGateway.gatewayId
    var gateway: String? = paymentGateway.gateway
    var gatewayType: GatewayType? = paymentGateway.gatewayType
    /**
     * Starts non-null: a null or empty source list yields an empty list, so callers can iterate it
     * without a null check.
     */
    var disclaimer: ArrayList<GatewayDisclaimerVM>? =
        convertDisclaimers(paymentGateway.disclaimer)
    var gatewayDisclaimer: String? = paymentGateway.gatewayDisclaimer
    var defaultGateway: Boolean? = paymentGateway.defaultGateway
    var selected: Boolean? = paymentGateway.selected
    var hasError: Boolean? = paymentGateway.hasError
    var errorMessage: String? = paymentGateway.errorMessage

    private fun convertDisclaimers(disclaimer: ArrayList<GatewayDisclaimer>?): ArrayList<GatewayDisclaimerVM> {
        val disclaimerVMs = ArrayList<GatewayDisclaimerVM>()
        if (disclaimer != null && disclaimer.isNotEmpty()) {
            for (disclaimerItem in disclaimer) {
                // getApplication works here because the AndroidViewModel constructor has already
                // run before this class's property initializers execute.
                disclaimerVMs.add(GatewayDisclaimerVM(disclaimerItem, getApplication()))
            }
        }
        return disclaimerVMs
    }
}
