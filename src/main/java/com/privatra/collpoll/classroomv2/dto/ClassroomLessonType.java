package com.privatra.collpoll.classroomv2.dto;

import je.c_2;

import uf.a_2;
import uf.b_2;

/**
 * Serialized name and the value returned by getStatus are the same text for each constant.
 */
public enum ClassroomLessonType {
    @c_2("JOINT")
    JOINT("JOINT"),
    @c_2("INDEPENDENT")
    INDEPENDENT("INDEPENDENT");

    private final String status;

    ClassroomLessonType(String status) {
        this.status = status;
    }

    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }

    public final String getStatus() {
        return status;
    }
}
