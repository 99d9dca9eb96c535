/*
 * Wraps a TransportPickupPoint for the UI. At construction it copies the point's id and name and
 * turns each of its routes into a TransportRouteVM that shares the same application.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TransportPickupPointVM(pickup: TransportPickupPoint, application: Application) :
    AndroidViewModel(application) {

    var pickupPointId: Int ?= pickup.pickupPointId

    var pickupPoint: String ?= pickup.pickupPoint

    /**
     * This list is built once, during construction. It is always a new list, and it is empty when
     * the source routes are null or empty.
     */
    var routes: ArrayList<TransportRouteVM> = getTransportRoutesVM(pickup.routes)

    private fun getTransportRoutesVM(routes: ArrayList<TransportRoute>?): ArrayList<TransportRouteVM> {
        val transportRouteVMs = arrayListOf<TransportRouteVM>()
        if (!routes.isNullOrEmpty()) {
            for (route in routes) {
                transportRouteVMs.add(TransportRouteVM(route, getApplication()))
            }
        }
        return transportRouteVMs
    }
}
