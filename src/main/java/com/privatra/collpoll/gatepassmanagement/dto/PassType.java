/*
 * Lists the three pass kinds, each with a display label in type; ALL_PASS sits alongside the
 * specific kinds as its own constant.
 */
package com.privatra.collpoll.gatepassmanagement.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum PassType {
    ALL_PASS("All Pass"),
    DAY_PASS("Day Pass"),
    LONG_PASS("Long Pass");

    /**
     * Built once from values(), so getEntries always hands back this same shared entries object.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
