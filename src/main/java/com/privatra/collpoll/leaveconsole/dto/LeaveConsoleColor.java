/*
 * Maps leave status names to hex colour strings, exposed through the Lombok getter getColor.
 */
package com.privatra.collpoll.leaveconsole.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum LeaveConsoleColor {
    @SerializedName("APPROVED")
    APPROVED("#4CAF50"),
    @SerializedName("APPROVED_BY_DEFAULT")
    APPROVED_BY_DEFAULT("#4CAF50"),
    @SerializedName("PARTIALLY_APPROVED")
    PARTIALLY_APPROVED("#4CAF50"),
    @SerializedName("PENDING")
    PENDING("#DDDD00"),
    /**
     * The previous-approver, different-process and HR override states all share one colour value,
     * distinct from the approved, pending, rejected and cancelled colours.
     */
    @SerializedName("PREVIOUS_APPROVER")
    PREVIOUS_APPROVER("#777777"),
    @SerializedName("AT_PREVIOUS_APPROVER")
    AT_PREVIOUS_APPROVER("#777777"),
    @SerializedName("PENDING_AT_PREVIOUS_APPROVER")
    PENDING_AT_PREVIOUS_APPROVER("#777777"),
    /**
     * REJECTED and REJECTED_BY_ADMIN share one colour value.
     */
    @SerializedName("REJECTED")
    REJECTED("#EE443F"),
    @SerializedName("PREVIOUS_REJECTED")
    PREVIOUS_REJECTED("#777777"),
    @SerializedName("REJECTED_BY_PREVIOUS_APPROVER")
    REJECTED_BY_PREVIOUS_APPROVER("#777777"),
    @SerializedName("PREVIOUS_APPROVER_REJECTED")
    PREVIOUS_APPROVER_REJECTED("#777777"),
    @SerializedName("CANCELLED")
    CANCELLED("#FF6600"),
    @SerializedName("DIFFERENT_PROCESS")
    DIFFERENT_PROCESS("#777777"),
    @SerializedName("DIFFERENT_APPROVAL_PROCESS")
    DIFFERENT_APPROVAL_PROCESS("#777777"),
    @SerializedName("HR_ADMIN_OVERRIDE")
    HR_ADMIN_OVERRIDE("#777777"),
    @SerializedName("APPROVED_BY_ADMIN")
    APPROVED_BY_ADMIN("#4CAF50"),
    @SerializedName("REJECTED_BY_ADMIN")
    REJECTED_BY_ADMIN("#EE443F");

    /**
     * Built once from values(); covers the same status names as LeaveConsoleType except its five
     * sandwich constants.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String color;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
