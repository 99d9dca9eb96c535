/*
 * Describes a placement cycle by id and name, with nullable archived and closed flags.
 */
package com.privatra.collpoll.placementv2.dto

class PlacementCycleDTO {
    var id: Int? = null
    var name: String? = null
    var isArchived: Boolean? = null
    var isClosed: Boolean? = null
}
