/*
 * Registration request pairing a registered flag with an optional reason; both default to null.
 */
package com.privatra.collpoll.placementv2.dto

class PlacementRegisterBody {
    var registered: Boolean ?= null
    var reason: PlacementRegisterReason ?= null
}
