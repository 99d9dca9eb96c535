/*
 * Wraps a placement type DTO for the UI. It keeps the type's id and name, and turns the DTO's
 * department list into one PlacementDepartmentVM per department, in the same order. Every
 * department view model gets this view model's application.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.placementv2.dto.PlacementDepartmentDTO
import com.privatra.collpoll.placementv2.dto.PlacementTypeDTO

class PlacementTypeVM(placementType: PlacementTypeDTO, application: CollPollApplication) : AndroidViewModel(application) {

    // Declared first so it is set before the department view models are built
    val collPollApplication: CollPollApplication = application
    var placementTypeId : Int? = placementType.placementTypeId
    var placementType : String?=placementType.placementType
    var departments : ArrayList<PlacementDepartmentVM> = toDepartmentViewModels(placementType.departments)

    /**
     * Returns an empty list when the DTO's list is null or empty, so departments is never null.
     */
    private fun toDepartmentViewModels(departments: ArrayList<PlacementDepartmentDTO>?): ArrayList<PlacementDepartmentVM> {
        val departmentViewModels = ArrayList<PlacementDepartmentVM>()
        if (!departments.isNullOrEmpty()) {
            for (placementDepartmentDTO in departments) {
                departmentViewModels.add(PlacementDepartmentVM(placementDepartmentDTO, collPollApplication))
            }
        }
        return departmentViewModels
    }
}
