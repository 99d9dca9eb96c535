/*
 * Copies six values from a TransportRoute into this view model's own mutable properties once, at
 * construction, so reassigning them on either object later leaves the other unchanged.
 */
package com.privatra.collpoll.payments.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class TransportRouteVM(route: TransportRoute, application: Application): AndroidViewModel(application) {
    var routePickupPointId: Int?
    var routeId: Int?
    var routeName: String?
    var distance: Double?
    var amount: Double?
    var securityDeposit: Double?

    init {
        routePickupPointId = route.routePickupPointId
        routeId = route.routeId
        routeName = route.routeName
        distance = route.distance
        amount = route.amount
        securityDeposit = route.securityDeposit
    }
}
