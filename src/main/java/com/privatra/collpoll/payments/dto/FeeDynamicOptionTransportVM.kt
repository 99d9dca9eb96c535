/*
 * Wraps a FeeDynamicOptionTransport as an AndroidViewModel. Policy, ukid, the allotment flag and
 * the route allotment are reused as given, while pickup points become TransportPickupPointVM
 * objects tied to this model's Application.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import java.util.ArrayList

class FeeDynamicOptionTransportVM(feeOption: FeeDynamicOptionTransport, application: Application) : AndroidViewModel(application) {
    var policyId: Int?
    var ukid: Int?
    var isRouteAlloted: Boolean?
    var routeAllotment: TransportRouteAllotment?
    var pickupPoints: ArrayList<TransportPickupPointVM>

    init {
        this.policyId = feeOption.policyId
        this.ukid = feeOption.ukid
        this.isRouteAlloted = feeOption.isRouteAlloted
        this.routeAllotment = feeOption.routeAllotment
        // This runs from init, after the AndroidViewModel constructor has stored the Application,
        // so getApplication() in the helper works.
        this.pickupPoints = getTransportOptionsVM(feeOption.pickupPoints)
    }

    private fun getTransportOptionsVM(options: ArrayList<TransportPickupPoint>?): ArrayList<TransportPickupPointVM> {
        val res: ArrayList<TransportPickupPointVM> = ArrayList<TransportPickupPointVM>()
        // Null or empty input yields an empty list, so pickupPoints is never null, and two points
        // give two view models in order.
        if (options != null && !options.isEmpty()) {
            for (option: TransportPickupPoint in options) {
                val application: Application = getApplication()
                res.add(TransportPickupPointVM(option, application))
            }
        }
        return res
    }
}
