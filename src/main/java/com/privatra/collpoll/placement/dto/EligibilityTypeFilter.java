/*
 * Holds one set of eligibility filter values as a plain mutable bean: each getter returns its
 * field and each setter stores its argument with no check or conversion. Nothing here computes or
 * validates values, so rules such as minimumJobs not exceeding maximumJobs, or any backlog range,
 * are kept only by the code that fills and reads it.
 */
package com.privatra.collpoll.placement.dto;

public class EligibilityTypeFilter {
    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * directly and skip the accessors. This count is a primitive int, so it starts at 0 and can
     * never be null, unlike every other field here.
     */
    int elgibileStudentsCount;
    /**
     * Boxed Integer fields start as null, which lets a caller tell an unset limit from an explicit
     * 0; unboxing one while it is null throws NullPointerException.
     */
    Integer maximumJobs;
    Integer minimumJobs;
    Integer opportunityId;
    Integer opportunityTypeId;
    String opportunityTypeName;
    Integer placementTypeId;
    String placementTypeName;
    Integer programmeId;
    Integer standingBacklog;
    Integer totalBacklog;
    Integer year;

    public int getElgibileStudentsCount() {
        return elgibileStudentsCount;
    }

    public Integer getMaximumJobs() {
        return maximumJobs;
    }

    public Integer getMinimumJobs() {
        return minimumJobs;
    }

    public Integer getOpportunityId() {
        return opportunityId;
    }

    public Integer getOpportunityTypeId() {
        return opportunityTypeId;
    }

    public String getOpportunityTypeName() {
        return opportunityTypeName;
    }

    public Integer getPlacementTypeId() {
        return placementTypeId;
    }

    public String getPlacementTypeName() {
        return placementTypeName;
    }

    public Integer getProgrammeId() {
        return programmeId;
    }

    public Integer getStandingBacklog() {
        return standingBacklog;
    }

    public Integer getTotalBacklog() {
        return totalBacklog;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * Takes a primitive int, so passing a null Integer auto-unboxes and throws before this method
     * runs.
     */
    public void setElgibileStudentsCount(int elgibileStudentsCount) {
        this.elgibileStudentsCount = elgibileStudentsCount;
    }

    public void setMaximumJobs(Integer maximumJobs) {
        this.maximumJobs = maximumJobs;
    }

    public void setMinimumJobs(Integer minimumJobs) {
        this.minimumJobs = minimumJobs;
    }

    public void setOpportunityId(Integer opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOpportunityTypeId(Integer opportunityTypeId) {
        this.opportunityTypeId = opportunityTypeId;
    }

    public void setOpportunityTypeName(String opportunityTypeName) {
        this.opportunityTypeName = opportunityTypeName;
    }

    public void setPlacementTypeId(Integer placementTypeId) {
        this.placementTypeId = placementTypeId;
    }

    public void setPlacementTypeName(String placementTypeName) {
        this.placementTypeName = placementTypeName;
    }

    public void setProgrammeId(Integer programmeId) {
        this.programmeId = programmeId;
    }

    public void setStandingBacklog(Integer standingBacklog) {
        this.standingBacklog = standingBacklog;
    }

    public void setTotalBacklog(Integer totalBacklog) {
        this.totalBacklog = totalBacklog;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
