/*
 * Describes one user in a seen-by list with a name, designation, user type, media location and two
 * integer ids, registrationId and ukid. It has no logic, and every field is nullable and stays
 * null until its setter runs.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

public class SeenByUser implements Serializable {

    private String designation;
    /**
     * A location string for the user's media; nothing here checks its format.
     */
    private String mediaLocation;
    private String name;
    private Integer registrationId;
    private Integer ukid;
    /**
     * Kept as a free-form String rather than an enum, so any value passes through unchanged.
     */
    private String userType;

    public String getDesignation() {
        return designation;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public String getName() {
        return name;
    }

    public Integer getRegistrationId() {
        return registrationId;
    }

    public Integer getUkid() {
        return ukid;
    }

    public String getUserType() {
        return userType;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistrationId(Integer registrationId) {
        this.registrationId = registrationId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
