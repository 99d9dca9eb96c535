/*
 * Holds one request as it appears on a resolver's card: UserCard values for creator and assignee,
 * request id, service name, status, icon and last-update text, plus lists of RequestAction and
 * VisibleField entries. Every field starts null and changes only through its setter, and no
 * accessor computes or checks anything.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

public class ResolverRequestCard {
    /**
     * Both lists are stored and returned as the same ArrayList reference, so editing a list
     * obtained from getActions or getVisibleFields edits this card's list too.
     */
    private ArrayList<RequestAction> actions;
    private UserCard assignedTo;
    private UserCard createdBy;
    private String icon;
    /**
     * Kept as a String, so any parsing or formatting of the update time happens outside this
     * class.
     */
    private String lastUpdated;
    /**
     * Boxed Integer, so an unset id reads null rather than 0, and unboxing it unchecked throws
     * NullPointerException.
     */
    private Integer requestId;
    private String serviceName;
    private String status;
    private ArrayList<VisibleField> visibleFields;

    public ArrayList<RequestAction> getActions() {
        return actions;
    }

    public UserCard getAssignedTo() {
        return assignedTo;
    }

    public UserCard getCreatedBy() {
        return createdBy;
    }

    public String getIcon() {
        return icon;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<VisibleField> getVisibleFields() {
        return visibleFields;
    }

    public void setActions(ArrayList<RequestAction> actions) {
        this.actions = actions;
    }

    public void setAssignedTo(UserCard assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setCreatedBy(UserCard createdBy) {
        this.createdBy = createdBy;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVisibleFields(ArrayList<VisibleField> visibleFields) {
        this.visibleFields = visibleFields;
    }
}
