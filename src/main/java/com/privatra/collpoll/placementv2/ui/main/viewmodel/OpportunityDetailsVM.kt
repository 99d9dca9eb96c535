/*
 * Flattens an OpportunityDetailsDTO into mutable nullable properties, read once at construction.
 * Plain values are copied as they are, while nested DTOs become child view models built with this
 * view model's Application.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.classroom.dto.MediaDetail
import com.privatra.collpoll.placement.dto.OpportunityStatus
import com.privatra.collpoll.placementv2.dto.OpportunityDetailsDTO
import com.privatra.collpoll.placementv2.dto.PlacementOrganizationDTO

class OpportunityDetailsVM(opportunityDetails: OpportunityDetailsDTO, application: Application) : AndroidViewModel(application) {
    var id: Int? = opportunityDetails.id
    /**
     * Status, logo and placementOrganization are wrapped by the private extensions below. A null
     * nested object stays null rather than becoming an empty wrapper.
     */
    var status: OpportunityStatusVM? = opportunityDetails.status?.toStatusVM()
    var designation: String? = opportunityDetails.designation
    var ctc: Int? = opportunityDetails.ctc
    var ctcType: OpportunityDetailsDTO.CTCType? = opportunityDetails.ctcType
    var ctcCurrency: Int? = opportunityDetails.ctcCurrency
    var ctcCurrencyName: String? = opportunityDetails.ctcCurrencyName
    var applicationId: Int? = opportunityDetails.applicationId
    var eligible: Boolean? = opportunityDetails.eligible
    var lastDate: String? = opportunityDetails.lastDate
    var visitDate: String? = opportunityDetails.visitDate
    var logo: MediaDetailVM? = opportunityDetails.logo?.toLogoVM()
    var isCtcInRange: Boolean? = opportunityDetails.isCtcInRange
    var category: String? = opportunityDetails.category
    var maximumCtcRange: Int? = opportunityDetails.maximumCtcRange
    var minimumCtcRange: Int? = opportunityDetails.minimumCtcRange
    var placementOrganization: PlacementOrganizationVM? = opportunityDetails.placementOrganization?.toPlacementOrganizationVM()
    /**
     * The list is assigned, not copied, so this property and the DTO share one ArrayList and
     * changes through either are seen by both.
     */
    var eligibilityCriteria: ArrayList<String>? = opportunityDetails.eligibilityCriteria

    /**
     * getApplication() is usable inside these property initializers because the AndroidViewModel
     * constructor has already run, so each child view model gets the same Application.
     */
    private fun MediaDetail.toLogoVM(): MediaDetailVM {
        return MediaDetailVM(this, getApplication())
    }

    private fun PlacementOrganizationDTO.toPlacementOrganizationVM(): PlacementOrganizationVM {
        return PlacementOrganizationVM(this, getApplication())
    }

    private fun OpportunityStatus.toStatusVM(): OpportunityStatusVM {
        return OpportunityStatusVM(this, getApplication())
    }
}
