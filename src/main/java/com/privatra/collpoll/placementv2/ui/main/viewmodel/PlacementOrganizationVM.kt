/*
 * Holds every field of a placement organization DTO as a mutable property of a view model, so the
 * UI can read and edit them. If the DTO is null, each property starts as null.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.placementv2.dto.PlacementOrganizationDTO

class PlacementOrganizationVM(placementOrganization: PlacementOrganizationDTO?, application: Application) : AndroidViewModel(application) {
    /**
     * Each property reads the DTO once, at construction. Reassigning a property later does not
     * change the DTO.
     */
    var id = placementOrganization?.id
    var collegeId = placementOrganization?.collegeId
    var name = placementOrganization?.name
    var description = placementOrganization?.description
    var logoId = placementOrganization?.logoId
    var website = placementOrganization?.website
    var code = placementOrganization?.code
    var coordinator = placementOrganization?.coordinator
    var tier = placementOrganization?.tier
    var headOfficeAddress = placementOrganization?.headOfficeAddress
    var headOfficeContact = placementOrganization?.headOfficeContact
    var headOfficeLandline = placementOrganization?.headOfficeLandline
    var headOfficeLocation = placementOrganization?.headOfficeLocation
    var otherLocation = placementOrganization?.otherLocation
    var type = placementOrganization?.type
}
