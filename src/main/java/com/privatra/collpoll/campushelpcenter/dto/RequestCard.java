/*
 * Summary of one request: its id, service title and icon, status, latest action, created and
 * last-updated times, and work centre name. RequestDetail extends it with the full details. Values
 * are stored and returned as given, with no checks.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class RequestCard {

    /**
     * Fields are package-private, so RequestDetail and other classes in this package can reach
     * them directly as well as through the accessors.
     */
    Integer requestId;
    String serviceTitle, serviceIcon;
    /**
     * requestStatus is a free String here, not the PaymentStatus enum, so any value passes through
     * unchecked.
     */
    String requestStatus, actionType, actionTaken, actionTakenName;
    /**
     * Dates stay as strings exactly as supplied; nothing here parses or compares them.
     */
    String createdOn, lastUpdatedOn, workcentreName;

    public String getActionTaken() {
        return actionTaken;
    }

    public String getActionTakenName() {
        return actionTakenName;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getWorkcentreName() {
        return workcentreName;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void setActionTakenName(String actionTakenName) {
        this.actionTakenName = actionTakenName;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setWorkcentreName(String workcentreName) {
        this.workcentreName = workcentreName;
    }
}
