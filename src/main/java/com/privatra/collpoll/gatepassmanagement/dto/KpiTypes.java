/*
 * Enumerates four population categories, each carrying a display label in type, with a
 * Lombok-generated constructor and getter and a Kotlin EnumEntries view of all constants.
 */
package com.privatra.collpoll.gatepassmanagement.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum KpiTypes {
    HOSTELLER("Hostellers"),
    DAY_SCHOLAR("Day Scholars"),
    RESIDENT("Resident Staff"),
    NON_RESIDENT("Non-Resident Staff");

    /**
     * Built once from values() at class initialisation, so getEntries returns the same instance on
     * every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
