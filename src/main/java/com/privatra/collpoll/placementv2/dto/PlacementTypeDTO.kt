/*
 * Placement type with its departments; only the departments list is non-null.
 */
package com.privatra.collpoll.placementv2.dto

import java.util.ArrayList

data class PlacementTypeDTO(
    var placementTypeId: Int?,
    var placementType: String?,
    var departments: ArrayList<PlacementDepartmentDTO>
)
