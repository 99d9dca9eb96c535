/*
 * Reports a placement status: a status string, a message, a status timestamp kept as a String, and
 * whether the student is eligible, in a mutable bean.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementStatus {
    private String message;
    private String status;
    private String statusTimestamp;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set; unboxing it
     * while null throws NullPointerException.
     */
    private Boolean studentEligible;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTimestamp() {
        return statusTimestamp;
    }

    public Boolean getStudentEligible() {
        return studentEligible;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTimestamp(String statusTimestamp) {
        this.statusTimestamp = statusTimestamp;
    }

    public void setStudentEligible(Boolean studentEligible) {
        this.studentEligible = studentEligible;
    }
}
