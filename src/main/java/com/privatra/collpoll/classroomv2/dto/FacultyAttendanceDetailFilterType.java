package com.privatra.collpoll.classroomv2.dto;

import uf.a_2;
import uf.b_2;

/**
 * Fields a faculty attendance detail can be filtered by.
 */
public enum FacultyAttendanceDetailFilterType {
    NAME,
    REGISTRATION_ID,
    EMAIL,
    ROLL_NUMBER;

    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
