package com.privatra.collpoll.classroomv2.dto;

import uf.a_2;
import uf.b_2;

/**
 * Sort direction for faculty attendance details.
 */
public enum FacultyAttendanceDetailSortPatternFilterType {
    ASCENDING, DESCENDING;

    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
