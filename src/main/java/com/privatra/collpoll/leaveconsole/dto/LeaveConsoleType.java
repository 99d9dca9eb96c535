/*
 * Maps leave status names to display labels through the Lombok getter getStatus. Several status
 * names collapse to one label, so getStatus cannot be used to recover the constant.
 */
package com.privatra.collpoll.leaveconsole.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum LeaveConsoleType {
    /**
     * Gson reads and writes each constant by this exact name; the label in parentheses is never
     * used for JSON mapping.
     */
    @SerializedName("APPROVED")
    APPROVED("Approved"),
    /**
     * Shares the label "Approved" with APPROVED, so both look the same to anything that renders
     * only the label.
     */
    @SerializedName("APPROVED_BY_DEFAULT")
    APPROVED_BY_DEFAULT("Approved"),
    @SerializedName("PARTIALLY_APPROVED")
    PARTIALLY_APPROVED("Partially Approved"),
    @SerializedName("PENDING")
    PENDING("Pending"),
    /**
     * Three separate status names all render as "At Previous Approver".
     */
    @SerializedName("PREVIOUS_APPROVER")
    PREVIOUS_APPROVER("At Previous Approver"),
    @SerializedName("AT_PREVIOUS_APPROVER")
    AT_PREVIOUS_APPROVER("At Previous Approver"),
    @SerializedName("PENDING_AT_PREVIOUS_APPROVER")
    PENDING_AT_PREVIOUS_APPROVER("At Previous Approver"),
    @SerializedName("REJECTED")
    REJECTED("Rejected"),
    /**
     * Three rejection variants all render as "Previous Approver Rejected".
     */
    @SerializedName("PREVIOUS_REJECTED")
    PREVIOUS_REJECTED("Previous Approver Rejected"),
    @SerializedName("REJECTED_BY_PREVIOUS_APPROVER")
    REJECTED_BY_PREVIOUS_APPROVER("Previous Approver Rejected"),
    @SerializedName("PREVIOUS_APPROVER_REJECTED")
    PREVIOUS_APPROVER_REJECTED("Previous Approver Rejected"),
    @SerializedName("CANCELLED")
    CANCELLED("Cancelled"),
    /**
     * DIFFERENT_PROCESS and DIFFERENT_APPROVAL_PROCESS render the same label.
     */
    @SerializedName("DIFFERENT_PROCESS")
    DIFFERENT_PROCESS("Different Approval Process"),
    @SerializedName("DIFFERENT_APPROVAL_PROCESS")
    DIFFERENT_APPROVAL_PROCESS("Different Approval Process"),
    @SerializedName("HR_ADMIN_OVERRIDE")
    HR_ADMIN_OVERRIDE("Hr Admin Override"),
    @SerializedName("APPROVED_BY_ADMIN")
    APPROVED_BY_ADMIN("Approved By Admin"),
    @SerializedName("REJECTED_BY_ADMIN")
    REJECTED_BY_ADMIN("Rejected By Admin"),
    /**
     * The five sandwich constants from here to the end have no counterpart in LeaveConsoleColor.
     */
    @SerializedName("SANDWICH_HOLIDAY")
    SANDWICH_HOLIDAY("Sandwich Holiday"),
    @SerializedName("SANDWICH_WEEK_OFF")
    SANDWICH_WEEK_OFF("Sandwich Week Off"),
    @SerializedName("LEAVE_SANDWICH_APPLIED")
    LEAVE_SANDWICH_APPLIED("Leave Sandwich Applied"),
    @SerializedName("LEAVE_SANDWICH_CANCELLED")
    LEAVE_SANDWICH_CANCELLED("Leave Sandwich Cancelled"),
    @SerializedName("LEAVE_SANDWICH_RECONCILE")
    LEAVE_SANDWICH_RECONCILE("Leave Sandwich Reconcile");

    /**
     * Built once from values(), so getEntries returns one shared entries object for all callers.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String status;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
