/*
 * Copies a PlacementDepartmentDTO's id, name, deposit count, availed count and status text into
 * mutable properties. Nothing is derived, and every value may be null.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.placementv2.dto.PlacementDepartmentDTO

class PlacementDepartmentVM(placementDepartment: PlacementDepartmentDTO, application: CollPollApplication) : AndroidViewModel(application) {
    var deptId: Int? = placementDepartment.deptId
    var deptName: String? = placementDepartment.deptName
    var totalDeposits: Int? = placementDepartment.totalDeposits
    var availed: Int? = placementDepartment.availed
    var status: String? = placementDepartment.status
}
