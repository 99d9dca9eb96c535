/*
 * Holds a transport fee choice: policy, ukid, whether a route is allotted, the allotment itself,
 * and the pickup points, all nullable.
 */
package com.privatra.collpoll.payments.dto

import java.util.ArrayList

data class FeeDynamicOptionTransport(var policyId: Int?,
                                     var ukid: Int?,
                                     var isRouteAlloted: Boolean?,
                                     var routeAllotment: TransportRouteAllotment?,
                                     var pickupPoints: ArrayList<TransportPickupPoint>?)
