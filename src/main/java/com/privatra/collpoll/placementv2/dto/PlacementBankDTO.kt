/*
 * Pairs an organisation's id, name and logo with a placement type list that cannot be null.
 */
package com.privatra.collpoll.placementv2.dto

data class PlacementBankDTO(
    var id: Int?,
    var orgId: Int?,
    var orgName: String?,
    var orgLogo: String?,
    var placementTypes: ArrayList<PlacementTypeDTO>
)
