/*
 * Two sort directions, ascending and descending, with a static EnumEntries list built once from
 * values() in declaration order.
 */
package com.privatra.collpoll.classroomv2.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FacultyAttendanceDetailSortPatternFilterType {
    ASCENDING, DESCENDING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
