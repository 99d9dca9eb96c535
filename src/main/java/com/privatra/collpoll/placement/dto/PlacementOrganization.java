/*
 * Holds the profile of one organization tied to a college: code, name, type, tier, description,
 * coordinator, website, logo id and head office details, plus further locations. All fifteen
 * fields are reference types with plain getters and setters that store arguments without checks,
 * so anything unset reads as null and no field is validated or formatted here.
 */
package com.privatra.collpoll.placement.dto;

import java.util.List;

public class PlacementOrganization {
    private String code;
    private Integer collegeId;
    private String coordinator;
    private String description;
    /**
     * The head office address, contact, landline and location are four independent Strings;
     * nothing here parses them or keeps them consistent.
     */
    private String headOfficeAddress;
    private String headOfficeContact;
    private String headOfficeLandline;
    private String headOfficeLocation;
    private Integer id;
    /**
     * Holds only a numeric id; this class loads or checks nothing behind it.
     */
    private Integer logoId;
    private String name;
    /**
     * Starts as null, not an empty list, so callers that iterate it must check for null first.
     */
    private List<String> otherLocation;
    private String tier;
    private String type;
    private String website;

    public String getCode() {
        return code;
    }

    public Integer getCollegeId() {
        return collegeId;
    }

    public String getCoordinator() {
        return coordinator;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadOfficeAddress() {
        return headOfficeAddress;
    }

    public String getHeadOfficeContact() {
        return headOfficeContact;
    }

    public String getHeadOfficeLandline() {
        return headOfficeLandline;
    }

    public String getHeadOfficeLocation() {
        return headOfficeLocation;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLogoId() {
        return logoId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * organization.
     */
    public List<String> getOtherLocation() {
        return otherLocation;
    }

    public String getTier() {
        return tier;
    }

    public String getType() {
        return type;
    }

    public String getWebsite() {
        return website;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollegeId(Integer collegeId) {
        this.collegeId = collegeId;
    }

    public void setCoordinator(String coordinator) {
        this.coordinator = coordinator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadOfficeAddress(String headOfficeAddress) {
        this.headOfficeAddress = headOfficeAddress;
    }

    public void setHeadOfficeContact(String headOfficeContact) {
        this.headOfficeContact = headOfficeContact;
    }

    public void setHeadOfficeLandline(String headOfficeLandline) {
        this.headOfficeLandline = headOfficeLandline;
    }

    public void setHeadOfficeLocation(String headOfficeLocation) {
        this.headOfficeLocation = headOfficeLocation;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogoId(Integer logoId) {
        this.logoId = logoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setOtherLocation(List<String> otherLocation) {
        this.otherLocation = otherLocation;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
