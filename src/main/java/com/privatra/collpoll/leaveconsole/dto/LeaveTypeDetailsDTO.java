/*
 * Mutable data holder for one leave type's balances and settings, filled through setters and read
 * back through getters. No method computes, checks or relates one value to another, so figures
 * such as the outstanding balance and the total availed are only as consistent as whatever set
 * them.
 */
package com.privatra.collpoll.leaveconsole.dto;

public final class LeaveTypeDetailsDTO {
    /**
     * Primitive, so it reads false until set, unlike every boxed field below, which starts as
     * null.
     */
    private boolean allowBackdatedApplication;
    /**
     * The leave counts are boxed Doubles, so a caller that unboxes one it never set gets a
     * NullPointerException instead of zero.
     */
    private Double applicableLeaves;
    private Double approvalPending;
    private Double eligibleLeaveUnderPolicy;
    /**
     * Kept by reference, not copied, so changes made through the returned object are seen by every
     * holder of this DTO.
     */
    private LeaveTypeIdentifier identifier;
    private String leaveTypeCode;
    /**
     * Boxed Integer: null means the id was never set, which is different from an id of 0.
     */
    private Integer leaveTypeId;
    private String leaveTypeName;
    private Double outStandingBalance;
    private Double totalAvailed;

    /**
     * The getters and setters add no validation, so negative counts, empty strings and nulls are
     * stored and returned unchanged.
     */
    public final boolean getAllowBackdatedApplication() {
        return this.allowBackdatedApplication;
    }

    public final Double getApplicableLeaves() {
        return this.applicableLeaves;
    }

    public final Double getApprovalPending() {
        return this.approvalPending;
    }

    public final Double getEligibleLeaveUnderPolicy() {
        return this.eligibleLeaveUnderPolicy;
    }

    public final LeaveTypeIdentifier getIdentifier() {
        return this.identifier;
    }

    public final String getLeaveTypeCode() {
        return this.leaveTypeCode;
    }

    public final Integer getLeaveTypeId() {
        return this.leaveTypeId;
    }

    public final String getLeaveTypeName() {
        return this.leaveTypeName;
    }

    public final Double getOutStandingBalance() {
        return this.outStandingBalance;
    }

    public final Double getTotalAvailed() {
        return this.totalAvailed;
    }

    public final void setAllowBackdatedApplication(boolean allowBackdatedApplication) {
        this.allowBackdatedApplication = allowBackdatedApplication;
    }

    public final void setApplicableLeaves(Double applicableLeaves) {
        this.applicableLeaves = applicableLeaves;
    }

    public final void setApprovalPending(Double approvalPending) {
        this.approvalPending = approvalPending;
    }

    public final void setEligibleLeaveUnderPolicy(Double eligibleLeaveUnderPolicy) {
        this.eligibleLeaveUnderPolicy = eligibleLeaveUnderPolicy;
    }

    public final void setIdentifier(LeaveTypeIdentifier identifier) {
        this.identifier = identifier;
    }

    public final void setLeaveTypeCode(String leaveTypeCode) {
        this.leaveTypeCode = leaveTypeCode;
    }

    public final void setLeaveTypeId(Integer leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public final void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public final void setOutStandingBalance(Double outStandingBalance) {
        this.outStandingBalance = outStandingBalance;
    }

    public final void setTotalAvailed(Double totalAvailed) {
        this.totalAvailed = totalAvailed;
    }
}
