/*
 * Carries the fields of one opportunity: pay amounts and range, currency, company, dates, status
 * and eligibility rules. Every field but eligible is nullable and starts as null. eligible
 * defaults to false, so it is never null.
 */
package com.privatra.collpoll.placementv2.dto

import com.privatra.collpoll.classroom.dto.MediaDetail
import com.privatra.collpoll.placement.dto.OpportunityStatus

class OpportunityDetailsDTO {
    var id: Int? = null
    var applicationId: Int? = null
    var ctc: Int? = null
    var ctcType: CTCType? = null
    var maximumCtcRange: Int? = null
    var minimumCtcRange: Int? = null
    var ctcCurrencyName: String? = null
    var ctcCurrency: Int? = null
    var category: String? = null
    var designation: String? = null
    var logo: MediaDetail? = null
    var placementOrganization: PlacementOrganizationDTO? = null
    var visitDate: String? = null
    var status: OpportunityStatus? = null
    var eligibilityCriteria: ArrayList<String>? = null
    var isCtcInRange: Boolean? = null
    var lastDate: String? = null
    var eligible: Boolean = false

    /**
     * Each constant's value is a suffix text that begins with a space.
     */
    enum class CTCType(var value: String) {
        annually(" per annum"),
        monthly(" per month")
    }
}
