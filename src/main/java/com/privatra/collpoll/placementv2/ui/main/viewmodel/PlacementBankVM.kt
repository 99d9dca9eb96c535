/*
 * Wraps a PlacementBankDTO, copying its scalar fields and turning each placement type into a
 * PlacementTypeVM that shares this view model's application.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.placementv2.dto.PlacementBankDTO
import com.privatra.collpoll.placementv2.dto.PlacementTypeDTO

class PlacementBankVM(placementBank: PlacementBankDTO, application: CollPollApplication) : AndroidViewModel(application) {
    /**
     * This must stay declared above placementTypes: toPlacementTypeVMs reads it during
     * construction, and Kotlin runs property initializers in declaration order.
     */
    val collPollApplication = application
    var id: Int? = placementBank.id
    var orgId: Int? = placementBank.orgId
    var orgName: String? = placementBank.orgName
    var orgLogo: String? = placementBank.orgLogo
    var placementTypes: ArrayList<PlacementTypeVM> = toPlacementTypeVMs(placementBank.placementTypes)

    private fun toPlacementTypeVMs(placementTypes: ArrayList<PlacementTypeDTO>?): ArrayList<PlacementTypeVM> {
        val placementTypeVMs: ArrayList<PlacementTypeVM> = ArrayList()
        // A null or empty input yields an empty list, never null, so callers can iterate
        // placementTypes without a null check.
        if (!placementTypes.isNullOrEmpty()) {
            for (placementType in placementTypes) {
                placementTypeVMs.add(PlacementTypeVM(placementType, collPollApplication))
            }
        }
        return placementTypeVMs
    }


}
