/*
 * Holds a list of opportunity details plus a separate total count, both nullable.
 */
package com.privatra.collpoll.placementv2.dto

class OpportunityDTO {
    var totalOpportunities: Int? = null
    var opportunities: ArrayList<OpportunityDetailsDTO>? = null
}
