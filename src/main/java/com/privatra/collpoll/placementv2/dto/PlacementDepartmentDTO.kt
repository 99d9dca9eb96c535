/*
 * Department row with deposit totals, availed count and status; every field is nullable.
 */
package com.privatra.collpoll.placementv2.dto

data class PlacementDepartmentDTO(
    var deptId: Int?,
    var deptName: String?,
    var totalDeposits: Int?,
    var availed: Int?,
    var status: String?
)
