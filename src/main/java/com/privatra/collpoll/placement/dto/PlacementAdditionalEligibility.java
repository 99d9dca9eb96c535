/*
 * Holds one additional eligibility criterion as free text, linked to a job by jobId, with its own
 * id and created and modified timestamps, in a mutable bean with unchecked setters.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementAdditionalEligibility {
    /**
     * Both timestamps are Strings and are never parsed here, unlike the long timestamps in
     * PlacementApplicationField.
     */
    private String createdTimestamp;
    private String criteria;
    private Integer id;
    private Integer jobId;
    private String modifiedTimestamp;

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getCriteria() {
        return criteria;
    }

    public Integer getId() {
        return id;
    }

    public Integer getJobId() {
        return jobId;
    }

    public String getModifiedTimestamp() {
        return modifiedTimestamp;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public void setModifiedTimestamp(String modifiedTimestamp) {
        this.modifiedTimestamp = modifiedTimestamp;
    }
}
