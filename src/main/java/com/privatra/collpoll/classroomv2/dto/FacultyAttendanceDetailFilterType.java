/*
 * Lists four filter keys, name, registration id, email and roll number, exposed through a cached
 * EnumEntries list in declaration order.
 */
package com.privatra.collpoll.classroomv2.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FacultyAttendanceDetailFilterType {
    NAME,
    REGISTRATION_ID,
    EMAIL,
    ROLL_NUMBER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
