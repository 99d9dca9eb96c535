package com.privatra.collpoll.academics.studentacademics.dto;

public class AttendanceDetails {

    /**
     * The three boolean flags are primitives and default to false when not set, so an absent value
     * reads as not cancelled, not present and not required.
     */
    private boolean cancelled;
    private String dateTime;
    /**
     * Separate from status; the code keeps both strings side by side without relating them.
     */
    private String finalStatus;
    private boolean present;
    private boolean requiresAttendance;
    private String status;
    private Integer statusId;

    public String getDateTime() {
        return dateTime;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPresent() {
        return present;
    }

    public boolean isRequiresAttendance() {
        return requiresAttendance;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public void setRequiresAttendance(boolean requiresAttendance) {
        this.requiresAttendance = requiresAttendance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
