/*
 * Reason details: type, field values, registration type and cycle id, each null until set.
 */
package com.privatra.collpoll.placementv2.dto

import java.util.ArrayList

class PlacementRegisterReason {
    var reasonType: String?=null
    var fieldValues: ArrayList<PlacementRegisterField> ?=null
    var regType: String ?=null
    var placementCycleId: Int?=null
}
