/*
 * Two setting kinds, a fixed date or a duration; $ENTRIES is built once from values() and returned
 * by getEntries as a Kotlin EnumEntries list.
 */
package com.privatra.collpoll.academics.attendance.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TermSettingType {
    SPECIFIC_DATE,
    SPECIFIC_DURATION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
