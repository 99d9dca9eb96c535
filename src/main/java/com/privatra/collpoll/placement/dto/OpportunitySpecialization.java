/*
 * Describes one specialisation tied to a programme: its ids, name, type, an eligible year and a
 * startsFrom value, held in a mutable bean whose setters store arguments unchecked. Lists of these
 * are held in the specializations field of PlacementEligibleProgramme.
 */
package com.privatra.collpoll.placement.dto;

public class OpportunitySpecialization {
    private Integer eligibleYear;
    private String name;
    private Integer programmeId;
    /**
     * Stored separately from programmeId and specialisationId; nothing here keeps these three ids
     * consistent with one another.
     */
    private Integer programmeSpecialisationMappingId;
    private Integer specialisationId;
    private String specialisationType;
    /**
     * Kept as a String and never parsed here, so its format is whatever the filling code supplies.
     */
    private String startsFrom;

    public Integer getEligibleYear() {
        return eligibleYear;
    }

    public String getName() {
        return name;
    }

    public Integer getProgrammeId() {
        return programmeId;
    }

    public Integer getProgrammeSpecialisationMappingId() {
        return programmeSpecialisationMappingId;
    }

    public Integer getSpecialisationId() {
        return specialisationId;
    }

    public String getSpecialisationType() {
        return specialisationType;
    }

    public String getStartsFrom() {
        return startsFrom;
    }

    public void setEligibleYear(Integer eligibleYear) {
        this.eligibleYear = eligibleYear;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgrammeId(Integer programmeId) {
        this.programmeId = programmeId;
    }

    public void setProgrammeSpecialisationMappingId(Integer programmeSpecialisationMappingId) {
        this.programmeSpecialisationMappingId = programmeSpecialisationMappingId;
    }

    public void setSpecialisationId(Integer specialisationId) {
        this.specialisationId = specialisationId;
    }

    public void setSpecialisationType(String specialisationType) {
        this.specialisationType = specialisationType;
    }

    public void setStartsFrom(String startsFrom) {
        this.startsFrom = startsFrom;
    }
}
