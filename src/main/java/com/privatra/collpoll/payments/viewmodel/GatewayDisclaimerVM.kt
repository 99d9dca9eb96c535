/*
 * Wraps one GatewayDisclaimer as a view model by copying its six fields into nullable, mutable
 * properties at construction; PaymentGatewayVM builds one of these per disclaimer entry.
 */
package com.privatra.collpoll.payments.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.payments.dto.GatewayDisclaimer

class GatewayDisclaimerVM(gatewayDisclaimer: GatewayDisclaimer, application: Application) :
    AndroidViewModel(application) {
    var id: Int? = gatewayDisclaimer.id
    var collegeId: Int? = gatewayDisclaimer.collegeId
    var field: String? = gatewayDisclaimer.field
    var information: String? = gatewayDisclaimer.information
    var gateway: String? = gatewayDisclaimer.gateway
    var createdTimeStamp: String? = gatewayDisclaimer.createdTimestamp

}
