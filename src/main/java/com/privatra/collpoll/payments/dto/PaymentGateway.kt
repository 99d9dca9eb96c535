/*
 * Describes one payment gateway option as mutable nullable fields and is marked Serializable, so
 * instances and their disclaimer list can go through Java serialization.
 */
package com.privatra.collpoll.payments.dto

import java.io.Serializable

class PaymentGateway: Serializable {

    var gatewayId: Int ?= null

    var gateway: String ?= null

    var gatewayType: GatewayType ?= null

    var defaultGateway: Boolean ?= null

    var selected: Boolean ?= null

    var hasError: Boolean ?= null

    var errorMessage: String ?= null

    var gatewayDisclaimer: String ?= null

    var disclaimer: ArrayList<GatewayDisclaimer> ?= null

}
