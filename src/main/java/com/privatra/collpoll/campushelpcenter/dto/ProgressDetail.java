/*
 * Describes one progress step of a request: the action taken, when and of what type, a title, the
 * work centre type, escalation progress, reopening details, work centre log entries and action
 * button details. RequestDetail keeps a list of these. Getters return the stored objects and lists
 * themselves, so a caller that changes a returned list changes this object.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

public class ProgressDetail {

    /**
     * Fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    Integer actionId;
    /**
     * Times such as actionTakenOn and createdOn are kept as raw strings; nothing here parses or
     * orders them.
     */
    String actionTaken, actionTakenOn, actionTakenType;
    String createdOn, title;
    WorkCenterType type;
    ArrayList<EscalationProgress> escalationProgressDto;
    /**
     * This is a primitive flag, so it is false when never set, while the object and list fields
     * stay null until set.
     */
    boolean formAvailable;
    /**
     * A single object, unlike the list fields around it.
     */
    ReopeningDetail reopeningDetails;
    ArrayList<WorkCentreLog> requestWorkcentreLog;
    ArrayList<IvrActionDetailsDTO> actionButtonDetails;

    public ArrayList<IvrActionDetailsDTO> getActionButtonDetails() {
        return actionButtonDetails;
    }

    public Integer getActionId() {
        return actionId;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public String getActionTakenOn() {
        return actionTakenOn;
    }

    public String getActionTakenType() {
        return actionTakenType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public ArrayList<EscalationProgress> getEscalationProgressDto() {
        return escalationProgressDto;
    }

    public ReopeningDetail getReopeningDetails() {
        return reopeningDetails;
    }

    public ArrayList<WorkCentreLog> getRequestWorkcentreLog() {
        return requestWorkcentreLog;
    }

    public String getTitle() {
        return title;
    }

    public WorkCenterType getType() {
        return type;
    }

    public boolean isFormAvailable() {
        return formAvailable;
    }

    public void setActionButtonDetails(ArrayList<IvrActionDetailsDTO> actionButtonDetails) {
        this.actionButtonDetails = actionButtonDetails;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void setActionTakenOn(String actionTakenOn) {
        this.actionTakenOn = actionTakenOn;
    }

    public void setActionTakenType(String actionTakenType) {
        this.actionTakenType = actionTakenType;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEscalationProgressDto(ArrayList<EscalationProgress> escalationProgressDto) {
        this.escalationProgressDto = escalationProgressDto;
    }

    public void setFormAvailable(boolean formAvailable) {
        this.formAvailable = formAvailable;
    }

    public void setReopeningDetails(ReopeningDetail reopeningDetails) {
        this.reopeningDetails = reopeningDetails;
    }

    public void setRequestWorkcentreLog(ArrayList<WorkCentreLog> requestWorkcentreLog) {
        this.requestWorkcentreLog = requestWorkcentreLog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(WorkCenterType type) {
        this.type = type;
    }
}
