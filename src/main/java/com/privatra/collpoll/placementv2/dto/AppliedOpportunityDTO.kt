/*
 * Holds opportunity details split into upcoming and past lists, either possibly null.
 */
package com.privatra.collpoll.placementv2.dto

class AppliedOpportunityDTO {
    var upcoming: ArrayList<OpportunityDetailsDTO>? = null
    var past: ArrayList<OpportunityDetailsDTO>? = null
}
