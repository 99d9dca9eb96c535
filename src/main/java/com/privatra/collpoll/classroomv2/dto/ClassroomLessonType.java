/*
 * Names the two lesson types, JOINT and INDEPENDENT; Gson uses the constant names, and each status
 * string equals its constant's name.
 */
package com.privatra.collpoll.classroomv2.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClassroomLessonType {
    @SerializedName("JOINT")
    JOINT("JOINT"),
    @SerializedName("INDEPENDENT")
    INDEPENDENT("INDEPENDENT");

    private final String status;

    ClassroomLessonType(String status) {
        this.status = status;
    }

    /**
     * Built once from values() and kept for getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getStatus() {
        return status;
    }
}
