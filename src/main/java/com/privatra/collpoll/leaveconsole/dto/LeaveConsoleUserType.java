/*
 * Three plain role constants with no fields or Lombok members, plus a Kotlin EnumEntries view
 * built once from values().
 */
package com.privatra.collpoll.leaveconsole.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeaveConsoleUserType {
    APPROVER, APPLICANT, ADMIN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
