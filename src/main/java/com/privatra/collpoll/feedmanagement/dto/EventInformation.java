/*
 * Describes an event's registration setup: cost, cover media, creation time, registration
 * deadline, seat and team counts, online and offline values, organiser and visibility. Unlike
 * Event, every numeric field is an Integer, so an unset value stays null and unboxing it into an
 * int throws NullPointerException. Dates and times are plain Strings that are never parsed here.
 * Instances are Serializable, and writing one with a non-null coverMedia also needs MediaInfo to
 * be serializable.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

public class EventInformation implements Serializable {

    private String cost;
    /**
     * May be null, so readers must check it before calling its methods.
     */
    private MediaInfo coverMedia;
    private Integer createdOnCp;
    private String createdTime;
    private Integer eventId;
    /**
     * id and eventId are separate fields with no link enforced here, so setting one never changes
     * the other.
     */
    private Integer id;
    /**
     * isTeam, offline, online, publicEvent and registrationRequired are Integers rather than
     * booleans; no range is checked, so any value, including null, is accepted.
     */
    private Integer isTeam;
    /**
     * lastRegDate and lastRegTime are stored apart as Strings; combining them into one deadline is
     * left to callers.
     */
    private String lastRegDate;
    private String lastRegTime;
    /**
     * No check keeps minTeamLimit at or below maxTeamLimit; both are stored exactly as given.
     */
    private Integer maxTeamLimit;
    private Integer minTeamLimit;
    private Integer noOfSeats;
    private Integer noOfTeams;
    private String note;
    private Integer offline;
    private Integer online;
    private Integer organiserUkid;
    private Integer publicEvent;
    private Integer registrationRequired;
    /**
     * seatsRemaining is stored independently of noOfSeats; nothing here recomputes it or keeps it
     * within noOfSeats.
     */
    private Integer seatsRemaining;

    public String getCost() {
        return cost;
    }
    public MediaInfo getCoverMedia() {
        return coverMedia;
    }
    public Integer getCreatedOnCp() {
        return createdOnCp;
    }
    public String getCreatedTime() {
        return createdTime;
    }
    public Integer getEventId() {
        return eventId;
    }
    public Integer getId() {
        return id;
    }
    public Integer getIsTeam() {
        return isTeam;
    }
    public String getLastRegDate() {
        return lastRegDate;
    }
    public String getLastRegTime() {
        return lastRegTime;
    }
    public Integer getMaxTeamLimit() {
        return maxTeamLimit;
    }
    public Integer getMinTeamLimit() {
        return minTeamLimit;
    }
    public Integer getNoOfSeats() {
        return noOfSeats;
    }
    public Integer getNoOfTeams() {
        return noOfTeams;
    }
    public String getNote() {
        return note;
    }
    public Integer getOffline() {
        return offline;
    }
    public Integer getOnline() {
        return online;
    }
    public Integer getOrganiserUkid() {
        return organiserUkid;
    }
    public Integer getPublicEvent() {
        return publicEvent;
    }
    public Integer getRegistrationRequired() {
        return registrationRequired;
    }
    public Integer getSeatsRemaining() {
        return seatsRemaining;
    }
    public void setCost(String cost) {
        this.cost = cost;
    }
    public void setCoverMedia(MediaInfo coverMedia) {
        this.coverMedia = coverMedia;
    }
    public void setCreatedOnCp(Integer createdOnCp) {
        this.createdOnCp = createdOnCp;
    }
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setIsTeam(Integer isTeam) {
        this.isTeam = isTeam;
    }
    public void setLastRegDate(String lastRegDate) {
        this.lastRegDate = lastRegDate;
    }
    public void setLastRegTime(String lastRegTime) {
        this.lastRegTime = lastRegTime;
    }
    public void setMaxTeamLimit(Integer maxTeamLimit) {
        this.maxTeamLimit = maxTeamLimit;
    }
    public void setMinTeamLimit(Integer minTeamLimit) {
        this.minTeamLimit = minTeamLimit;
    }
    public void setNoOfSeats(Integer noOfSeats) {
        this.noOfSeats = noOfSeats;
    }
    public void setNoOfTeams(Integer noOfTeams) {
        this.noOfTeams = noOfTeams;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setOffline(Integer offline) {
        this.offline = offline;
    }
    public void setOnline(Integer online) {
        this.online = online;
    }
    public void setOrganiserUkid(Integer organiserUkid) {
        this.organiserUkid = organiserUkid;
    }
    public void setPublicEvent(Integer publicEvent) {
        this.publicEvent = publicEvent;
    }
    public void setRegistrationRequired(Integer registrationRequired) {
        this.registrationRequired = registrationRequired;
    }
    public void setSeatsRemaining(Integer seatsRemaining) {
        this.seatsRemaining = seatsRemaining;
    }
}
