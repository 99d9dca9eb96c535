/*
 * Pairs a reason code with a display name, either possibly null.
 */
package com.privatra.collpoll.placementv2.dto

data class PlacementCycleReason(var code: String?, var displayName: String?)
