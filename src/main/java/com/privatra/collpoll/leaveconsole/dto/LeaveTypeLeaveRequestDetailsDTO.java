/*
 * Mutable data holder for one leave request and the balance figures attached to it, with a plain
 * getter and setter for each field. Nothing derives one value from another; for example, available
 * leaves is not recomputed when leaves taken or approval pending change. So every figure must be
 * set by the caller, and any field not set stays null.
 */
package com.privatra.collpoll.leaveconsole.dto;

public final class LeaveTypeLeaveRequestDetailsDTO {
    private Double approvalPending;
    private Double availableLeaves;
    /**
     * The date is a raw String that is never parsed, so its format is whatever the producer
     * supplied, and an invalid date is accepted.
     */
    private String date;
    private Double dayCount;
    /**
     * Both status fields are free-form Strings with no link between them, so updating one leaves
     * the other unchanged.
     */
    private String finalStatus;
    private String leaveCode;
    private String leaveName;
    /**
     * Boxed Integers may be null when unset; unboxing them without a check throws a
     * NullPointerException.
     */
    private Integer leaveRequestId;
    private Integer leaveTypeId;
    /**
     * Day and leave counts are Doubles, so fractional amounts such as 0.5 are kept exactly as
     * given.
     */
    private Double leavesTaken;
    private Double numberOfLeaves;
    private Double outStandingBalance;
    private String status;
    private Double totalAvailed;
    /**
     * An unchecked String, so there is no fixed set of allowed values.
     */
    private String type;

    public final Double getApprovalPending() {
        return this.approvalPending;
    }

    public final Double getAvailableLeaves() {
        return this.availableLeaves;
    }

    public final String getDate() {
        return this.date;
    }

    public final Double getDayCount() {
        return this.dayCount;
    }

    public final String getFinalStatus() {
        return this.finalStatus;
    }

    public final String getLeaveCode() {
        return this.leaveCode;
    }

    public final String getLeaveName() {
        return this.leaveName;
    }

    public final Integer getLeaveRequestId() {
        return this.leaveRequestId;
    }

    public final Integer getLeaveTypeId() {
        return this.leaveTypeId;
    }

    public final Double getLeavesTaken() {
        return this.leavesTaken;
    }

    public final Double getNumberOfLeaves() {
        return this.numberOfLeaves;
    }

    public final Double getOutStandingBalance() {
        return this.outStandingBalance;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Double getTotalAvailed() {
        return this.totalAvailed;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Setters store their argument directly, so passing null clears a value and no range or
     * consistency check runs.
     */
    public final void setApprovalPending(Double approvalPending) {
        this.approvalPending = approvalPending;
    }

    public final void setAvailableLeaves(Double availableLeaves) {
        this.availableLeaves = availableLeaves;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDayCount(Double dayCount) {
        this.dayCount = dayCount;
    }

    public final void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public final void setLeaveCode(String leaveCode) {
        this.leaveCode = leaveCode;
    }

    public final void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public final void setLeaveRequestId(Integer leaveRequestId) {
        this.leaveRequestId = leaveRequestId;
    }

    public final void setLeaveTypeId(Integer leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public final void setLeavesTaken(Double leavesTaken) {
        this.leavesTaken = leavesTaken;
    }

    public final void setNumberOfLeaves(Double numberOfLeaves) {
        this.numberOfLeaves = numberOfLeaves;
    }

    public final void setOutStandingBalance(Double outStandingBalance) {
        this.outStandingBalance = outStandingBalance;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTotalAvailed(Double totalAvailed) {
        this.totalAvailed = totalAvailed;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
