/*
 * Holds one transport route allotment in ten nullable, mutable properties; as a data class it gets
 * equals, hashCode, toString and copy generated over all ten.
 */
package com.privatra.collpoll.payments.dto

data class TransportRouteAllotment(var routeId: Int?,
                                   var pickupPointId: Int?,
                                   var routePickupPointId: Int?,
                                   var pickupPoint: String?,
                                   var route: String?,
                                    var distance: Double?,
                                    var securityDeposit: Double?,
                                   var totalAmount: Double?,
                                   var registrationStatus: String?,
                                    var paymentId: Int?)
