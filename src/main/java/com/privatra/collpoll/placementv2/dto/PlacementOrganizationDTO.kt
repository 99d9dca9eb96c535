/*
 * Mutable organization record whose fields all start null, so callers set only what they have.
 */
package com.privatra.collpoll.placementv2.dto

class PlacementOrganizationDTO {
    var id: Int? = null
    var collegeId: Int? = null
    var name: String? = null
    var code: String? = null
    var logoId: Int? = null
    var description: String? = null
    var type: String? = null
    var tier: String? = null
    var website: String? = null
    var headOfficeLocation: String? = null
    var headOfficeAddress: String? = null
    var headOfficeContact: String? = null
    var headOfficeLandline: String? = null
    /**
     * Locations beyond the head office; this stays null rather than empty until assigned.
     */
    var otherLocation: MutableList<String>? = null
    var coordinator: String? = null
}
