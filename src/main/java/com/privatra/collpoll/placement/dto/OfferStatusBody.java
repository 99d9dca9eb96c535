/*
 * Carries three ids together, an offer status, an opportunity and ukid, as a mutable bean whose
 * setters store values unchecked; each reads null until set.
 */
package com.privatra.collpoll.placement.dto;

public class OfferStatusBody {
    private Integer offerStatusId;
    private Integer opportunityId;
    private Integer ukid;

    public Integer getOfferStatusId() {
        return offerStatusId;
    }

    public Integer getOpportunityId() {
        return opportunityId;
    }

    public Integer getUkid() {
        return ukid;
    }

    public void setOfferStatusId(Integer offerStatusId) {
        this.offerStatusId = offerStatusId;
    }

    public void setOpportunityId(Integer opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
