/*
 * Records one programme made eligible for a job: the programme id, name, duration and eligible
 * year, its own id and timestamps, and the list of OpportunitySpecialization entries under it.
 * Every field is a reference type set only through unchecked setters, so any of them reads null
 * until filled.
 */
package com.privatra.collpoll.placement.dto;

import java.util.ArrayList;

public class PlacementEligibleProgramme {
    private String createdTimestamp;
    private Integer duration;
    private Integer eligibleYear;
    private Integer id;
    private Integer jobId;
    private String modifiedTimestamp;
    private String name;
    private Integer programmeId;
    /**
     * Starts null, not empty, so callers must check before iterating. It is declared as ArrayList,
     * so setSpecializations accepts only that class or a subclass, not any List.
     */
    private ArrayList<OpportunitySpecialization> specializations;

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getEligibleYear() {
        return eligibleYear;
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

    public String getName() {
        return name;
    }

    public Integer getProgrammeId() {
        return programmeId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<OpportunitySpecialization> getSpecializations() {
        return specializations;
    }

    public void setCreatedTimestamp(String createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEligibleYear(Integer eligibleYear) {
        this.eligibleYear = eligibleYear;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProgrammeId(Integer programmeId) {
        this.programmeId = programmeId;
    }

    public void setSpecializations(ArrayList<OpportunitySpecialization> specializations) {
        this.specializations = specializations;
    }
}
