/*
 * Copies an OpportunityStatus's id, name and two flags at construction, reading isPermanent and
 * isDefault_status into permanent and default_status.
 */
package com.privatra.collpoll.placementv2.ui.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.placement.dto.OpportunityStatus

class OpportunityStatusVM(opportunityStatus: OpportunityStatus, application: Application) : AndroidViewModel(application) {
    var id: Int? = opportunityStatus.id
    var name: String? = opportunityStatus.name
    var permanent: Boolean? = opportunityStatus.isPermanent
    var default_status: Boolean? = opportunityStatus.isDefault_status
}
